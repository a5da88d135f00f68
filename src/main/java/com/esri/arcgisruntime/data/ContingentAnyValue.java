/*
 * Wrapper for a contingent value that accepts any value; it adds no properties beyond the core
 * object it exposes. Wrappers are obtained through a static WrapperCache whose callback is wrap.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;

/**
 * A subtype of a contingent value. It accepts any value.
 */
public class ContingentAnyValue extends ContingentValue {

    private static final WrapperCache.Callback<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CALLBACK = ContingentAnyValue::wrap;
    /**
     * Static, so one cache is shared by all instances of this class.
     */
    private static final WrapperCache<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreContingentAnyValue mCoreContingentAnyValue;

    private ContingentAnyValue(CoreContingentAnyValue contingentAnyValue, boolean shouldCache) {
        super(contingentAnyValue);
        mCoreContingentAnyValue = contingentAnyValue;
        // wrap passes false, so wrappers built by the cache callback do not register themselves
        // here.
        if (shouldCache) {
            WRAPPER_CACHE.put(this, contingentAnyValue);
        }
    }

    private static ContingentAnyValue createUncached(CoreContingentAnyValue object) {
        return new ContingentAnyValue(object, false);
    }

    public static ContingentAnyValue wrap(CoreContingentAnyValue contingentAnyValue) {
        return createUncached(contingentAnyValue);
    }

    public static ContingentAnyValue createFromInternal(CoreContingentAnyValue coreContingentAnyValue) {
        if (coreContingentAnyValue == null) {
            return null;
        } else {
            // The cache is asked for the wrapper of this core object, and the only factory it was
            // given is wrap.
            return WRAPPER_CACHE.get(coreContingentAnyValue);
        }
    }

    @Override
    public CoreContingentAnyValue getInternal() {
        return mCoreContingentAnyValue;
    }
}
