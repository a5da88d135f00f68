/*
 * Scroll listener shared by two overview screens: pageType 0 treats the activity as an
 * EreignislisteUebersicht, and any other value as an UnfallUebersicht. On every scroll, it enables
 * that screen's swipe refresh only when the first list item is showing with its top edge at zero.
 * A pull gesture therefore refreshes only from the very top of the list.
 */
package unnamed;

import android.widget.AbsListView;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

/**
 * for disabling the SwipeRefreshLayout in the lower positions of the listview
 */

public final class ScrollStateListener implements AbsListView.OnScrollListener {

	public final OnlineAwareActivity activity;
	/**
	 * Must match the activity's real class; a mismatch makes the cast in onScroll throw
	 * ClassCastException.
	 */
	public final int pageType;
	public ScrollStateListener(OnlineAwareActivity activity, int pageType) {
		this.pageType = pageType;
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		switch(pageType) {
			case 0:
				EreignislisteUebersicht ereignisUebersicht = (EreignislisteUebersicht) activity;
				boolean enableSwiping = false;
				// With no list or no child views the flag stays false, so swipe refresh is off
				// while the list is empty or not yet laid out.
				if (ereignisUebersicht.listView != null && ereignisUebersicht.listView.getChildCount() > 0) {
					boolean firstItemVisible = ereignisUebersicht.listView.getFirstVisiblePosition() == 0;
					boolean topOfFirstItemVisible = ereignisUebersicht.listView.getChildAt(0).getTop() == 0;
					enableSwiping = firstItemVisible && topOfFirstItemVisible;
				}
				ereignisUebersicht.swipeRefresh.setEnabled(enableSwiping);
				break;
			default:
				UnfallUebersicht unfaelleUebersicht = (UnfallUebersicht) activity;
				boolean enableSwiping2 = false;
				if (unfaelleUebersicht.listView != null && unfaelleUebersicht.listView.getChildCount() > 0) {
					boolean firstItemVisible2 = unfaelleUebersicht.listView.getFirstVisiblePosition() == 0;
					boolean topOfFirstItemVisible2 = unfaelleUebersicht.listView.getChildAt(0).getTop() == 0;
					enableSwiping2 = firstItemVisible2 && topOfFirstItemVisible2;
				}
				unfaelleUebersicht.swipeRefresh.setEnabled(enableSwiping2);
				break;
		}
	}

	//unused
	private void onFirstScroll(AbsListView view, int scrollState) {
	}
	private void onSecondScroll(AbsListView view, int scrollState) {
	}
}
