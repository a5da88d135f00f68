// Stand-in for the GIS SDK's geometry.Geometry: the base of the geometry classes, holding a spatial reference.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeometry;

public abstract class Geometry {
    final SpatialReference mSpatialReference;

    Geometry(SpatialReference spatialReference) {
        mSpatialReference = spatialReference;
    }

    /**
     * Null here; the SDK parses the JSON.
     */
    public static Geometry fromJson(String json) {
        return null;
    }

    public Envelope getExtent() {
        return null;
    }

    public abstract GeometryType getGeometryType();

    public CoreGeometry getInternal() {
        return null;
    }

    public SpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public boolean hasCurves() {
        return false;
    }
}
