// Stand-in for the GIS SDK's data.FeatureEditResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;

public class FeatureEditResult extends EditResult {
    public static EditResult createFromInternal(CoreFeatureEditResult coreFeatureEditResult) {
        return null;
    }

    @Override
    public CoreFeatureEditResult getInternal() {
        return (CoreFeatureEditResult) super.getInternal();
    }
}
