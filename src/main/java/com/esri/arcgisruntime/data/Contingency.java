package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;

import java.util.Collections;
import java.util.Map;

/**
 * Contingency information for a contingent value.
 */
public class Contingency {

    private final CoreContingency mCoreContingency;

    /**
     * Subtype and values are each converted on first access and then reused.
     */
    private FeatureSubtype mSubtype;

    private Map<String, ContingentValue> mValues;

    private Contingency(CoreContingency coreContingency) {
        mCoreContingency = coreContingency;
    }

    public static Contingency createFromInternal(CoreContingency coreContingency) {
        if (coreContingency == null) {
            return null;
        } else {
            return new Contingency(coreContingency);
        }
    }

    /**
     * Returns the contingency id.
     *
     * @return an int
     */
    public int getContingencyId() {
        return mCoreContingency.getContingencyId();
    }

    public CoreContingency getInternal() {
        return mCoreContingency;
    }

    /**
     * Returns the subtype.
     *
     * @return a FeatureSubtype
     */
    public FeatureSubtype getSubtype() {
        if (mSubtype == null) {
            mSubtype = FeatureSubtype.createFromInternal(mCoreContingency.getSubtype());
        }
        return mSubtype;
    }

    /**
     * Returns the values.
     *
     * @return an unmodifiable map of String keys and ContingentValue objects
     */
    public Map<String, ContingentValue> getValues() {
        if (mValues == null) {
            // Wrapped unmodifiable so callers cannot change entries through the returned map.
            mValues = Collections.unmodifiableMap(
                    new CoreDictionaryMap<>(mCoreContingency.getValues()));
        }
        return mValues;
    }

    /**
     * Returns the is retired.
     *
     * @return a boolean
     */
    public boolean isRetired() {
        return mCoreContingency.isRetired();
    }
}
