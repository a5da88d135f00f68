// Stand-in for the GIS SDK's geometry.Multipart: the base of polygons and polylines, holding their parts and their extent.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Multipart extends Geometry {
    private final List<ImmutablePart> mParts;

    Multipart(List<ImmutablePart> parts, SpatialReference spatialReference) {
        super(spatialReference);
        mParts = Collections.unmodifiableList(new ArrayList<>(parts));
    }

    public List<ImmutablePart> getParts() {
        return mParts;
    }

    /** The smallest envelope holding all points of all parts. */
    @Override
    public Envelope getExtent() {
        double xMin = Double.POSITIVE_INFINITY, yMin = Double.POSITIVE_INFINITY;
        double xMax = Double.NEGATIVE_INFINITY, yMax = Double.NEGATIVE_INFINITY;
        for (ImmutablePart part : mParts) {
            for (Point point : part.getPoints()) {
                xMin = Math.min(xMin, point.getX());
                yMin = Math.min(yMin, point.getY());
                xMax = Math.max(xMax, point.getX());
                yMax = Math.max(yMax, point.getY());
            }
        }
        return new Envelope(xMin, yMin, xMax, yMax, mSpatialReference);
    }
}
