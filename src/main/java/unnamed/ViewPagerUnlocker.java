/*
 * Data-change observer for a ViewPager2. On every change, it marks the pager's current item as
 * dirty and tells its scroll event adapter that the data set changed.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerUnlocker extends SimpleUpdateAdapter {
    public final ViewPager2 viewPager;

    public ViewPagerUnlocker(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onDataChanged() {
        ViewPager2 viewPager = this.viewPager;
        viewPager.mCurrentItemDirty = true;
        viewPager.mScrollEventAdapter.mDataSetChangeHappened = true;
    }
}
