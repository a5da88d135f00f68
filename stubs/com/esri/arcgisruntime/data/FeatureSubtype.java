// Stand-in for the GIS SDK's data.FeatureSubtype: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;

public class FeatureSubtype {
    public static FeatureSubtype createFromInternal(CoreFeatureSubtype coreFeatureSubtype) {
        return null;
    }

    public CoreFeatureSubtype getInternal() {
        return null;
    }
}
