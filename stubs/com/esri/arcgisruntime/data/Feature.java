// Stand-in for the GIS SDK's data.Feature: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.mapping.GeoElement;

public class Feature extends GeoElement {
    public static Feature createFromInternal(CoreFeature coreFeature) {
        return null;
    }

    public CoreFeature getInternal() {
        return null;
    }
}
