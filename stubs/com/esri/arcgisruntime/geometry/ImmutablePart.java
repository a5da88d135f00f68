// Stand-in for the GIS SDK's geometry.ImmutablePart: one read-only part of a polygon or polyline.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImmutablePart {
    private final List<Point> mPoints;

    ImmutablePart(Iterable<Point> points) {
        List<Point> copy = new ArrayList<>();
        for (Point point : points) {
            copy.add(point);
        }
        mPoints = Collections.unmodifiableList(copy);
    }

    public Iterable<Point> getPoints() {
        return mPoints;
    }
}
