// Stand-in for the GIS SDK's geometry.PointBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePointBuilder;

public class PointBuilder extends GeometryBuilder {
    public PointBuilder(SpatialReference spatialReference) {
    }

    public static GeometryBuilder createFromInternal(CorePointBuilder corePointBuilder) {
        return null;
    }

    public void setXY(double value, double value2) {
    }
}
