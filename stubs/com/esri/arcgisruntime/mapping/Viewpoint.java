// Stand-in for the GIS SDK's mapping.Viewpoint: a target geometry, with an optional scale, and its JSON form.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;

public class Viewpoint {
    private final Geometry mTargetGeometry;
    private final double mTargetScale;

    public Viewpoint(Geometry targetGeometry) {
        this(targetGeometry, Double.NaN);
    }

    public Viewpoint(Geometry targetGeometry, double targetScale) {
        mTargetGeometry = targetGeometry;
        mTargetScale = targetScale;
    }

    public static Viewpoint createFromInternal(CoreViewpoint coreViewpoint) {
        return null;
    }

    public static Viewpoint fromJson(String json) {
        return null;
    }

    public String toJson() {
        return null;
    }

    public CoreViewpoint getInternal() {
        return null;
    }

    public Geometry getTargetGeometry() {
        return mTargetGeometry;
    }

    public double getTargetScale() {
        return mTargetScale;
    }

    public enum Type {
        BOUNDING_GEOMETRY, CENTER_AND_SCALE, UNKNOWN;
    }
}
