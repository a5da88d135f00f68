// Stand-in for the GIS SDK's geometry.MultipartBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class MultipartBuilder extends GeometryBuilder {
    public void addPart() {
    }

    public void addPoint(Point point) {
    }

    public PartCollection getParts() {
        return null;
    }
}
