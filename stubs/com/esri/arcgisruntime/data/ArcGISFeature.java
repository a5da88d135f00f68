// Stand-in for the GIS SDK's data.ArcGISFeature: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;

public class ArcGISFeature extends GeoElement {
    public static Feature createFromInternal(CoreArcGISFeature coreArcGISFeature) {
        return null;
    }
}
