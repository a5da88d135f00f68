// Stand-in for the GIS SDK's geometry.Part: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class Part {
    public void addPoint(Point point) {
    }

    public void addPoint(int value, Point point) {
    }

    public Point getEndPoint() {
        return null;
    }

    public Point getPoint(int value) {
        return null;
    }

    public int getPointCount() {
        return 0;
    }

    public Point getStartPoint() {
        return null;
    }

    public void removePoint(int value) {
    }
}
