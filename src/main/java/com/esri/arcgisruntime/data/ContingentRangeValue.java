/*
 * Wrapper for a contingent value that bounds acceptable values by a minimum and a maximum. Both
 * bounds are read from the core object and converted to Java objects through JniValueConverter on
 * each call, with no caching. Instances come from createFromInternal through a static WrapperCache
 * whose callback is wrap.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * Represents a subtype of contingent value. It specifies the maximum and minimum acceptable values.
 */
public class ContingentRangeValue extends ContingentValue {

    /**
     * Method reference the cache uses to build a wrapper for a core object.
     */
    private static final WrapperCache.Callback<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CALLBACK = ContingentRangeValue::wrap;
    private static final WrapperCache<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreContingentRangeValue mCoreContingentRangeValue;

    private ContingentRangeValue(CoreContingentRangeValue contingentRangeValue, boolean shouldCache) {
        super(contingentRangeValue);
        mCoreContingentRangeValue = contingentRangeValue;
        if (shouldCache) {
            // Registration happens only when the flag is true; wrap passes false.
            WRAPPER_CACHE.put(this, contingentRangeValue);
        }
    }

    private static ContingentRangeValue createUncached(CoreContingentRangeValue object) {
        return new ContingentRangeValue(object, false);
    }

    public static ContingentRangeValue wrap(CoreContingentRangeValue contingentRangeValue) {
        return createUncached(contingentRangeValue);
    }

    public static ContingentRangeValue createFromInternal(CoreContingentRangeValue coreContingentRangeValue) {
        if (coreContingentRangeValue == null) {
            return null;
        } else {
            // Null input returns null; otherwise the cache is asked for this core object's
            // wrapper.
            return WRAPPER_CACHE.get(coreContingentRangeValue);
        }
    }

    /**
     * Returns the max value.
     *
     * @return an Object
     */
    public Object getMaxValue() {
        // No field caches the bound, so every call converts the core value again.
        return JniValueConverter.toJavaObject(mCoreContingentRangeValue.getMaxValue());
    }

    /**
     * Returns the min value.
     *
     * @return an Object
     */
    public Object getMinValue() {
        // Converted the same way as the maximum, again on every call.
        return JniValueConverter.toJavaObject(mCoreContingentRangeValue.getMinValue());
    }

    @Override
    public CoreContingentRangeValue getInternal() {
        return mCoreContingentRangeValue;
    }
}
