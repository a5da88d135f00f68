/*
 * Touch listener that calls searchView.f() whenever searchView.h() returns true. It always returns
 * false, so the touched view still receives and handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {

  public final SearchView searchView;

  public SearchViewTouchListener( SearchView searchView ) {
    this.searchView = searchView;
  }
  
  @Override
  public final boolean onTouch( View v, MotionEvent event ) {
      int ignored = SearchView.E;
      if ( searchView.h() ) {
        searchView.f();
      }
      return false;
  }
}
