// Stand-in for the GIS SDK's geometry.Multipart: the base of polygons and polylines, holding their parts.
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
}
