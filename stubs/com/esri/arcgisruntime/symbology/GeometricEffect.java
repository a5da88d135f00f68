// Stand-in for the GIS SDK's symbology.GeometricEffect: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;

public class GeometricEffect {
    public CoreGeometricEffect getInternal() {
        return null;
    }
}
