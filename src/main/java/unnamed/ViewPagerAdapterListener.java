/*
 * Callback invoked when a ViewPager's adapter is replaced, receiving the old and new adapters.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerAdapterListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapterBase oldAdapter, PagerAdapterBase newAdapter);
}
