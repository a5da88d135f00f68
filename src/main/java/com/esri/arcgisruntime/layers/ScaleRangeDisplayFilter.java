package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Represents a filter that is able to hide features based on map scale.
 */
public class ScaleRangeDisplayFilter extends DisplayFilter {

    /**
     * Every getter and setter reads or writes through this native filter, so scale values live
     * only on the native side and are never cached here.
     */
    private final CoreScaleRangeDisplayFilter mCoreScaleRangeDisplayFilter;

    /**
     * Creates an instance of ScaleRangeDisplayFilter with the specified parameters.
     *
     * @param name       The name of the filter.
     * @param whereClause  The where clause of the filter.
     * @param minScale The minimum scale of the filter.
     * @param maxScale The maximum scale of the filter.
     */
    public ScaleRangeDisplayFilter(String name, String whereClause, double minScale, double maxScale) {
        // Passing true registers the new wrapper in the cache, so a later createFromInternal on
        // the same native filter returns this object and not a second wrapper.
        this(createCoreFilter(name, whereClause, minScale, maxScale), true);
    }

    private static CoreScaleRangeDisplayFilter createCoreFilter(String name, String whereClause, double minScale,
            double maxScale) {
        // Name and where clause are checked before any native object is made, so bad input fails
        // without leaving a native filter behind.
        ArgumentChecks.checkStringArgument(name, "name");
        ArgumentChecks.checkStringArgument(whereClause, "whereClause");

        return new CoreScaleRangeDisplayFilter(name, whereClause, minScale, maxScale);
    }

    private static final WrapperCache.Callback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter> WRAPPER_CALLBACK =
            new WrapperCache.Callback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>() {
                @Override
                public ScaleRangeDisplayFilter create(CoreScaleRangeDisplayFilter input) {
                    return newWrapper(input);
                }
            };

    /**
     * Wrappers made here are not registered; the cache stores the one returned by the callback
     * itself.
     */
    private static ScaleRangeDisplayFilter newWrapper(CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter) {
        return new ScaleRangeDisplayFilter(coreScaleRangeDisplayFilter, false);
    }
    private static final WrapperCache<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>
            WRAPPER_CACHE =
            new WrapperCache<>(WRAPPER_CALLBACK);

    /**
     * The base class gets false, so only this class decides about registration, and only once.
     */
    private ScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter, boolean fromNative) {
        super(coreScaleRangeDisplayFilter, false);
        mCoreScaleRangeDisplayFilter = coreScaleRangeDisplayFilter;

        if (fromNative) {
            WRAPPER_CACHE.register(this, coreScaleRangeDisplayFilter);
        }
    }

    /**
     * Always builds a fresh, unregistered wrapper, even when a cached one exists for the same
     * native filter.
     */
    public static ScaleRangeDisplayFilter wrap(CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter) {
        return newWrapper(coreScaleRangeDisplayFilter);
    }

    /**
     * Null maps to null; otherwise the cached wrapper is returned, or one is made through the
     * callback.
     */
    public static ScaleRangeDisplayFilter createFromInternal(CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter) {
        if (coreScaleRangeDisplayFilter == null) {
            return null;
        }
        return WRAPPER_CACHE.get(coreScaleRangeDisplayFilter);
    }

    /**
     * Returns the maximum map scale of this filter.
     *
     * @return the maximum map scale of this filter
     * @see #setMaxScale
     */
    public double getMaxScale() {
        return mCoreScaleRangeDisplayFilter.getMaxScale();
    }

    /**
     * Returns the minimum map scale of this filter.
     *
     * @return the minimum map scale of this filter
     * @see #setMinScale
     */
    public double getMinScale() {
        return mCoreScaleRangeDisplayFilter.getMinScale();
    }

    /**
     * <p>Sets the maximum map scale of this filter.</p>
     *
     * @param maxScale The maximum map scale of this filter.
     * @see #getMaxScale
     */
    public void setMaxScale(double maxScale) {
        mCoreScaleRangeDisplayFilter.setMaxScale(maxScale);
    }

    /**
     * <p>Sets the minimum map scale of this filter.</p>
     *
     * @param minScale The minimum map scale of this filter.
     * @see #getMinScale
     */
    public void setMinScale(double minScale) {
        mCoreScaleRangeDisplayFilter.setMinScale(minScale);
    }

    @Override
    public CoreScaleRangeDisplayFilter getInternal() {
        return mCoreScaleRangeDisplayFilter;
    }

}
