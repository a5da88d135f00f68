// Stand-in for the GIS SDK's geometry.Polygon: a polygon holding the points it was made from.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;
import java.util.Collections;

public class Polygon extends Multipart {
    public Polygon(PointCollection points) {
        super(Collections.singletonList(new ImmutablePart(points)), points.getSpatialReference());
    }

    public static Polygon createFromInternal(CorePolygon corePolygon) {
        return null;
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.POLYGON;
    }

    @Override
    public CorePolygon getInternal() {
        return null;
    }
}
