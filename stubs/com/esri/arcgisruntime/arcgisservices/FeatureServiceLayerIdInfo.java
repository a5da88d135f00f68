// Stand-in for the GIS SDK's arcgisservices.FeatureServiceLayerIdInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;

public class FeatureServiceLayerIdInfo extends IdInfo {
    public static IdInfo createFromInternal(CoreFeatureServiceLayerIdInfo coreFeatureServiceLayerIdInfo) {
        return null;
    }

    @Override
    public CoreFeatureServiceLayerIdInfo getInternal() {
        return (CoreFeatureServiceLayerIdInfo) super.getInternal();
    }
}
