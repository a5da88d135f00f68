// Stand-in for the GIS SDK's geometry.PointCollection: a list of points with a spatial reference.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;

public class PointCollection extends ArrayList<Point> {
    private final SpatialReference mSpatialReference;

    public PointCollection(Iterable<Point> points) {
        SpatialReference spatialReference = null;
        for (Point point : points) {
            add(point);
            if (spatialReference == null) {
                spatialReference = point.getSpatialReference();
            }
        }
        mSpatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return mSpatialReference;
    }
}
