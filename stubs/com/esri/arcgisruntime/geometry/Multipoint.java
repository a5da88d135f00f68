// Stand-in for the GIS SDK's geometry.Multipoint: a set of points.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;

public class Multipoint extends Geometry {

    /**
     * Drops the points, unlike the SDK, which keeps them.
     */
    public Multipoint(PointCollection points) {
        super(points.getSpatialReference());
    }

    public static Multipoint createFromInternal(CoreMultipoint coreMultipoint) {
        return null;
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.MULTIPOINT;
    }

    @Override
    public CoreMultipoint getInternal() {
        return null;
    }

}
