package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.util.f;

/**
 * Java wrapper over a native display filter; name and where clause are read from and written to
 * the core object, not cached here.
 */
public class DisplayFilter {

    private final CoreDisplayFilter mCoreDisplayFilter;

    /**
     * Constructs a display filter.
     *
     * @param name The human-readable name for the display filter.
     * @param whereClause The where clause to be used when determining if a feature is visible i.e. Shape_Area &gt; 5.
     */
    public DisplayFilter(String name, String whereClause) {
        // Filters built by the caller register in the wrapper cache so later lookups for the same
        // core filter return this instance.
        this(createCoreFilter(name, whereClause), true);
    }

    /**
     * Internal constructor.
     * @param coreDisplayFilter A DisplayFilter instance.
     * @param addToCache Indicates if it should be added to the wrapper cache.
     */
    public DisplayFilter(CoreDisplayFilter coreDisplayFilter, boolean addToCache) {
        // Does no null check on the core filter; passing false for addToCache is meant for
        // wrappers created by the cache itself.
        mCoreDisplayFilter = coreDisplayFilter;

        if (addToCache) {
            WRAPPER_CACHE.a(this, coreDisplayFilter);
        }
    }

    private static final j.a<CoreDisplayFilter, DisplayFilter> WRAPPER_CALLBACK =
            core -> wrapInternal(core);

    private static final j<CoreDisplayFilter, DisplayFilter> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);

    private static DisplayFilter wrapInternal(CoreDisplayFilter core) {
        return new DisplayFilter(core, false);
    }

    /**
     * Always creates a new, uncached wrapper, unlike createFromInternal.
     */
    public static DisplayFilter fromInternal(CoreDisplayFilter core) {
        return wrapInternal(core);
    }

    public static DisplayFilter createFromInternal(CoreDisplayFilter core) {
        // Null maps to null; otherwise returns the one wrapper registered for this core filter.
        return (core == null) ? null : WRAPPER_CACHE.a(core);
    }

    private static CoreDisplayFilter createCoreFilter(String name, String whereClause) {
        // Both strings are checked before the core filter is constructed.
        f.a(name, "name");
        f.a(whereClause, "whereClause");
        return new CoreDisplayFilter(name, whereClause);
    }

    /**
     * Returns the identifier for this filter.
     *
     * @return The {@code filterId}.
     */
    public String getFilterId() {
        return mCoreDisplayFilter.getFilterId();
    }

    public CoreDisplayFilter getInternal() {
        return mCoreDisplayFilter;
    }

    /**
     * Returns the name of the display filter.
     *
     * @return The filter name.
     */
    public String getName() {
        return mCoreDisplayFilter.getName();
    }

    /**
     * Returns the where clause of this display filter.
     *
     * @return The where clause to be used when determining if a feature is visible i.e. Shape_Area &gt; 5.
     */
    public String getWhereClause() {
        return mCoreDisplayFilter.getWhereClause();
    }

    /**
     * Change the name of the display filter.
     *
     * @param name The name to assign to the filter.
     */
    public void setName(String name) {
        // Uses a different check helper than setWhereClause and the constructor, so the rule for
        // an acceptable name may differ from the creation path.
        f.b(name, "name");
        mCoreDisplayFilter.setName(name);
    }

    /**
     * Change the where clause of the display filter.
     *
     * @param whereClause The where clause to be used when determining if a feature is visible i.e. Shape_Area &gt; 5.
     */
    public void setWhereClause(String whereClause) {
        f.a(whereClause, "whereClause");
        mCoreDisplayFilter.setWhereClause(whereClause);
    }
}
