// Stand-in for the GIS SDK's geometry.GeometryEngine: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class GeometryEngine {
    public static ProximityResult nearestCoordinate(Geometry geometry, Point point) {
        return null;
    }

    public static Geometry normalizeCentralMeridian(Envelope envelope) {
        return null;
    }

    public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
        return null;
    }
}
