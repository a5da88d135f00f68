// Stand-in for the GIS SDK's geometry.MultipointBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;

public class MultipointBuilder extends GeometryBuilder {
    public MultipointBuilder(SpatialReference spatialReference) {
    }

    public static GeometryBuilder createFromInternal(CoreMultipointBuilder coreMultipointBuilder) {
        return null;
    }

    public PointCollection getPoints() {
        return null;
    }
}
