// Stand-in for the GIS SDK's arcgisservices.ArcGISFeatureServiceInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;

public class ArcGISFeatureServiceInfo {
    public static ArcGISFeatureServiceInfo createFromInternal(CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {
        return null;
    }
}
