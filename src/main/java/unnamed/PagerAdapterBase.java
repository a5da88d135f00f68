/*
 * Abstract base for ViewPager page adapters. Subclasses create, match and destroy page objects and
 * save or restore state, with each batch of changes framed by startUpdate and finishUpdate.
 * mObservable keeps the registered observers of data-set changes.
 */
package unnamed;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {
    public final DataSetObservable mObservable = new DataSetObservable();

    public abstract void destroyItem(ViewPager viewPager, int i, Object obj);

    public abstract void finishUpdate(ViewPager viewPager);

    public abstract int getCount();

    /**
     * Pages have no title unless a subclass overrides this.
     */
    public CharSequence getPageTitle(int i) {
        return null;
    }

    public abstract Object instantiateItem(ViewPager viewPager, int i);

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);

    public abstract Parcelable saveState();

    public void setPrimaryItem(Object obj) {
    }

    public abstract void startUpdate(ViewPager viewPager);
}
