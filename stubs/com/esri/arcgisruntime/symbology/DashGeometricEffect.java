// Stand-in for the GIS SDK's symbology.DashGeometricEffect: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;

public class DashGeometricEffect extends GeometricEffect {
    public static GeometricEffect createFromInternal(CoreDashGeometricEffect coreDashGeometricEffect) {
        return null;
    }

    @Override
    public CoreDashGeometricEffect getInternal() {
        return (CoreDashGeometricEffect) super.getInternal();
    }
}
