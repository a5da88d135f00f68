// Stand-in for the GIS SDK's geometry.PolylineBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;

public class PolylineBuilder extends MultipartBuilder {
    public PolylineBuilder(SpatialReference spatialReference) {
    }

    public void addPart(Part part) {
    }

    public static GeometryBuilder createFromInternal(CorePolylineBuilder corePolylineBuilder) {
        return null;
    }
}
