// Stand-in for the GIS SDK's geometry.GeometryEngine: the members its callers use, with plain bodies; a planar distance for identify.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

public class GeometryEngine {
    public static ProximityResult nearestCoordinate(Geometry geometry, Point point) {
        return null;
    }

    public static Geometry normalizeCentralMeridian(Envelope envelope) {
        return null;
    }

    public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
        // Always null in this stub, unlike the SDK, which returns the geometry projected into the
        // given spatial reference.
        return null;
    }

    /**
     * Planar distance between a geometry and a point, in map units, coordinates taken as they are:
     * to the nearest segment of a polyline or polygon (0 inside a polygon or an envelope).
     */
    public static double distanceBetween(Geometry geometry, Point point) {
        if (geometry instanceof Point) {
            return Math.hypot(((Point) geometry).getX() - point.getX(), ((Point) geometry).getY() - point.getY());
        }
        if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry;
            return Math.hypot(Math.max(0, Math.max(e.getXMin() - point.getX(), point.getX() - e.getXMax())),
                    Math.max(0, Math.max(e.getYMin() - point.getY(), point.getY() - e.getYMax())));
        }
        if (!(geometry instanceof Multipart)) {
            // A Multipoint gets positive infinity here, unlike the SDK, which measures to its
            // nearest point.
            return Double.POSITIVE_INFINITY;
        }
        double nearest = Double.POSITIVE_INFINITY;
        boolean inside = false;
        for (ImmutablePart part : ((Multipart) geometry).getParts()) {
            List<Point> points = new ArrayList<>();
            part.getPoints().forEach(points::add);
            if (geometry instanceof Polygon && !points.isEmpty()) {
                points.add(points.get(0));
            }
            for (int i = 0; i < points.size(); i++) {
                Point a = points.get(i), b = points.get(Math.min(i + 1, points.size() - 1));
                nearest = Math.min(nearest, segmentDistance(a, b, point));
                if (geometry instanceof Polygon && i + 1 < points.size() && (a.getY() > point.getY()) != (b.getY() > point.getY())
                        && point.getX() < (b.getX() - a.getX()) * (point.getY() - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                    inside = !inside;
                }
            }
        }
        return inside ? 0 : nearest;
    }

    private static double segmentDistance(Point a, Point b, Point p) {
        double dx = b.getX() - a.getX(), dy = b.getY() - a.getY(), length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / length));
        return Math.hypot(a.getX() + t * dx - p.getX(), a.getY() + t * dy - p.getY());
    }
}
