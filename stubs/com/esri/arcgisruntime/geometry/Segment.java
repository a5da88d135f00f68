// Stand-in for the GIS SDK's geometry.Segment: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSegment;

public class Segment {
    protected Segment() {
    }

    public Segment(CoreSegment coreSegment) {
    }

    public Point getEndPoint() {
        return null;
    }

    public CoreSegment getInternal() {
        return null;
    }

    public SpatialReference getSpatialReference() {
        return null;
    }

    public Point getStartPoint() {
        return null;
    }
}
