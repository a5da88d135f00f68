package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a detail screen's ViewPager: fragments added in order, each with its tab title.
 * Pages are kept by FragmentPagerAdapter under the tag "android:switcher:" + pager id + ":" +
 * getItemId(position), which the screens use to find a page again.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        // With this behavior, the pages get setUserVisibleHint calls and all of them are resumed
        // together.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * The order of adds is the tab order. Pages added after the adapter is attached need
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only if no fragment with its tag exists. After
        // re-creation, the restored fragment is shown, not this list's one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
