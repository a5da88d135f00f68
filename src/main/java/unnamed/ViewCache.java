/*
 * Groups four containers created empty for each instance: two list sources, a sparse array and a
 * long-keyed map.
 */
package unnamed;

import android.util.SparseArray;

public final class ViewCache {
    public final ListDataSource firstCache = new ListDataSource(0);
    public final SparseArray viewHolders = new SparseArray();
    public final LongKeyMap tracker = new LongKeyMap();
    public final ListDataSource dirtyCache = new ListDataSource(0);
}
