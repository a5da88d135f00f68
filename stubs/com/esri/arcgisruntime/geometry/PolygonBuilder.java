// Stand-in for the GIS SDK's geometry.PolygonBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;

public class PolygonBuilder extends MultipartBuilder {
    public PolygonBuilder(SpatialReference spatialReference) {
    }

    public static GeometryBuilder createFromInternal(CorePolygonBuilder corePolygonBuilder) {
        return null;
    }
}
