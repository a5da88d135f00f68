// Stand-in for the GIS SDK's arcgisservices.MapServiceLayerIdInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;

public class MapServiceLayerIdInfo extends IdInfo {
    public static IdInfo createFromInternal(CoreMapServiceLayerIdInfo coreMapServiceLayerIdInfo) {
        return null;
    }

    @Override
    public CoreMapServiceLayerIdInfo getInternal() {
        return (CoreMapServiceLayerIdInfo) super.getInternal();
    }
}
