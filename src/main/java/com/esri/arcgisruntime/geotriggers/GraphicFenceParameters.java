/*
 * Builds fence parameters from a set of graphics, a buffer distance in meters, or both, and keeps
 * the matching native parameters object, which the base class also receives. Each public
 * constructor turns its arguments into a native object in a static helper and passes it to the
 * private constructor, which stores it. getGraphics exposes the native graphics as a list, built
 * on first call and then cached. createFromInternal wraps an existing native object, or returns
 * null for null.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

public final class GraphicFenceParameters extends FenceParameters
{
    private List<Graphic> mGraphics;
    private final CoreGraphicFenceParameters mCoreGraphicFenceParameters;

    public GraphicFenceParameters(Iterable<Graphic> graphics)
    {
        this(toCoreParameters(graphics));
        // Only this constructor fills the list up front; the other constructors leave it for
        // getGraphics to create on its first call.
        mGraphics = new ObservableCoreList<>(mCoreGraphicFenceParameters.getGraphics());
    }

    public GraphicFenceParameters(Iterable<Graphic> graphics, double bufferDistanceMeters)
    {
        this(toCoreParametersWithDistance(graphics, bufferDistanceMeters));
    }

    /**
     * No graphics are given here; the native object is built from the distance alone.
     */
    public GraphicFenceParameters(double bufferDistanceMeters)
    {
        this(toCoreParametersForDistance(bufferDistanceMeters));
    }

    private GraphicFenceParameters(CoreGraphicFenceParameters coreGraphicFenceParameters)
    {
        super(coreGraphicFenceParameters);

        mCoreGraphicFenceParameters = coreGraphicFenceParameters;
    }

    /**
     * The check sits in a static helper because this(...) must be the first statement, so nothing
     * can run before it in the constructor body.
     */
    private static CoreGraphicFenceParameters toCoreParameters(Iterable<Graphic> graphics)
    {
        ArgumentChecks.validateArgument(graphics, "graphics");

        // The graphics are turned into a native array before the native object is created.
        return new CoreGraphicFenceParameters(JniValueConverter.toCoreArray(graphics, Graphic.class));
    }

    private static CoreGraphicFenceParameters toCoreParametersWithDistance(Iterable<Graphic> graphics,
        double bufferDistanceMeters)
    {
        ArgumentChecks.validateArgument(graphics, "graphics");

        return new CoreGraphicFenceParameters(JniValueConverter.toCoreArray(graphics, Graphic.class),
            bufferDistanceMeters);
    }

    private static CoreGraphicFenceParameters toCoreParametersForDistance(double bufferDistanceMeters)
    {
        return new CoreGraphicFenceParameters(bufferDistanceMeters);
    }

    public static GraphicFenceParameters createFromInternal(CoreGraphicFenceParameters coreGraphicFenceParameters)
    {
        if (coreGraphicFenceParameters == null)
        {
            return null;
        }

        return new GraphicFenceParameters(coreGraphicFenceParameters);
    }

    public List<Graphic> getGraphics()
    {
        if (mGraphics == null)
        {
            mGraphics = new ObservableCoreList<>(mCoreGraphicFenceParameters.getGraphics());
        }

        return mGraphics;
    }

    @Override
    public CoreGraphicFenceParameters getInternal()
    {
        return mCoreGraphicFenceParameters;
    }
}
