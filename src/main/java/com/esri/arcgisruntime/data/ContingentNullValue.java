/*
 * Wrapper for a contingent value that accepts null, holding only its core object. Instances are
 * obtained from createFromInternal through a static WrapperCache built with wrap as its callback.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentNullValue;

/**
 * A subtype of a contingent value. It accepts a null value.
 */
public class ContingentNullValue extends ContingentValue {

    private static final WrapperCache.Callback<CoreContingentNullValue, ContingentNullValue> WRAPPER_CALLBACK = ContingentNullValue::wrap;
    private static final WrapperCache<CoreContingentNullValue, ContingentNullValue> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    /**
     * The same object passed to the superclass, kept with its specific type for getInternal.
     */
    private final CoreContingentNullValue mCoreContingentNullValue;

    private ContingentNullValue(CoreContingentNullValue contingentNullValue, boolean shouldCache) {
        super(contingentNullValue);
        mCoreContingentNullValue = contingentNullValue;
        // wrap calls this constructor with false, so a wrapper created through the cache callback
        // does not put itself into the cache.
        if (shouldCache) {
            WRAPPER_CACHE.put(this, contingentNullValue);
        }
    }

    private static ContingentNullValue createUncached(CoreContingentNullValue object) {
        return new ContingentNullValue(object, false);
    }

    public static ContingentNullValue wrap(CoreContingentNullValue contingentNullValue) {
        return createUncached(contingentNullValue);
    }

    public static ContingentNullValue createFromInternal(CoreContingentNullValue coreContingentNullValue) {
        if (coreContingentNullValue == null) {
            return null;
        } else {
            // Null input returns null before the cache is consulted.
            return WRAPPER_CACHE.get(coreContingentNullValue);
        }
    }

    @Override
    public CoreContingentNullValue getInternal() {
        return mCoreContingentNullValue;
    }
}
