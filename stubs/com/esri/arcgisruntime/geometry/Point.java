// Stand-in for the GIS SDK's geometry.Point: a point holding its coordinates and spatial reference.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;

public class Point extends Geometry {
    private final double mX;
    private final double mY;
    private final double mZ;
    private final double mM;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        mX = x;
        mY = y;
        mZ = Double.NaN;
        mM = Double.NaN;
    }

    public static Point createFromInternal(CorePoint corePoint) {
        return null;
    }

    @Override
    public Envelope getExtent() {
        return new Envelope(mX, mY, mX, mY, mSpatialReference);
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.POINT;
    }

    @Override
    public CorePoint getInternal() {
        return null;
    }

    public double getM() {
        return mM;
    }

    public double getX() {
        return mX;
    }

    public double getY() {
        return mY;
    }

    public double getZ() {
        return mZ;
    }
}
