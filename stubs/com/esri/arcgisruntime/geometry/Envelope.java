// Stand-in for the GIS SDK's geometry.Envelope: a rectangle holding its bounds and spatial reference.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;

/**
 * Stores the bounds swapped into min/max order; createFromInternal and getInternal give null in
 * this stub, unlike the SDK, which wraps a core envelope.
 */
public class Envelope extends Geometry {
    private final double mXMin;
    private final double mYMin;
    private final double mXMax;
    private final double mYMax;

    public Envelope(double xMin, double yMin, double xMax, double yMax, SpatialReference spatialReference) {
        super(spatialReference);
        mXMin = Math.min(xMin, xMax);
        mYMin = Math.min(yMin, yMax);
        mXMax = Math.max(xMin, xMax);
        mYMax = Math.max(yMin, yMax);
    }

    public static Envelope createFromInternal(CoreEnvelope coreEnvelope) {
        return null;
    }

    @Override
    public Envelope getExtent() {
        return this;
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.ENVELOPE;
    }

    @Override
    public CoreEnvelope getInternal() {
        return null;
    }

    public double getWidth() {
        return mXMax - mXMin;
    }

    public double getXMax() {
        return mXMax;
    }

    public double getXMin() {
        return mXMin;
    }

    public double getYMax() {
        return mYMax;
    }

    public double getYMin() {
        return mYMin;
    }
}
