// Stand-in for the GIS SDK's geometry.Polyline: a polyline holding its parts.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.Polyline2;
import java.util.Collections;

public class Polyline extends Multipart {
    public Polyline(PointCollection points) {
        super(Collections.singletonList(new ImmutablePart(points)), points.getSpatialReference());
    }

    public static Polyline createFromInternal(Polyline2 corePolyline) {
        return null;
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.POLYLINE;
    }

    @Override
    public Polyline2 getInternal() {
        return null;
    }
}
