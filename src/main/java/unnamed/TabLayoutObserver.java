/*
 * Watches an adapter's data set and calls j on the given TabLayout each time the data changes or
 * is invalidated.
 */
package unnamed;

import android.database.DataSetObserver;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutObserver extends DataSetObserver {
  public final TabLayout tabLayout;

  public TabLayoutObserver(TabLayout layout) {
    tabLayout = layout;
  }

  @Override public final void onChanged() {
    tabLayout.j();
  }

  @Override public final void onInvalidated() {
    tabLayout.j();
  }
}
