/*
 * Wrapper for a contingent value that holds one coded value, adding a lazily converted CodedValue
 * on top of the shared core object. Wrappers come from a static WrapperCache whose callback, wrap,
 * builds them with shouldCache set to false.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;

/**
 * A subtype of a contingent value holding a coded value.
 */
public class ContingentCodedValue extends ContingentValue {

    private static final WrapperCache.Callback<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CALLBACK = ContingentCodedValue::wrap;
    private static final WrapperCache<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreContingentCodedValue mCoreContingentCodedValue;

    /**
     * Set on the first getCodedValue call.
     */
    private CodedValue mCodedValue;

    private ContingentCodedValue(CoreContingentCodedValue contingentCodedValue, boolean shouldCache) {
        super(contingentCodedValue);
        mCoreContingentCodedValue = contingentCodedValue;
        // Only a true flag registers this wrapper with the cache under its core object.
        if (shouldCache) {
            WRAPPER_CACHE.put(this, contingentCodedValue);
        }
    }

    private static ContingentCodedValue createUncached(CoreContingentCodedValue object) {
        return new ContingentCodedValue(object, false);
    }

    public static ContingentCodedValue wrap(CoreContingentCodedValue contingentCodedValue) {
        return createUncached(contingentCodedValue);
    }

    public static ContingentCodedValue createFromInternal(CoreContingentCodedValue coreContingentCodedValue) {
        if (coreContingentCodedValue == null) {
            return null;
        } else {
            // The cache is asked for the wrapper of this core object; its only factory is wrap.
            return WRAPPER_CACHE.get(coreContingentCodedValue);
        }
    }

    /**
     * Returns the coded value.
     *
     * @return a CodedValue
     */
    public CodedValue getCodedValue() {
        // Later calls reuse the converted value; a null result is converted again on the next
        // call.
        if (mCodedValue == null) {
            mCodedValue = CodedValue.createFromInternal(mCoreContingentCodedValue.getCodedValue());
        }
        return mCodedValue;
    }

    @Override
    public CoreContingentCodedValue getInternal() {
        return mCoreContingentCodedValue;
    }
}
