// Stand-in for the GIS SDK's geometry.GeometryBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class GeometryBuilder {
    public SpatialReference getSpatialReference() {
        return null;
    }

    /**
     * Fixed false here, unlike the SDK.
     */
    public boolean isEmpty() {
        return false;
    }

    public boolean isSketchValid() {
        return false;
    }

    public void replaceGeometry(Geometry geometry) {
    }

    public Geometry toGeometry() {
        return null;
    }
}
