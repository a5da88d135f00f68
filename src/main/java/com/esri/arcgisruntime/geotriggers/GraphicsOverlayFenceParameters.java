/*
 * Builds fence parameters from a graphics overlay, with an optional buffer distance in meters,
 * around a native parameters object that it shares with the base class. The public constructors
 * keep the overlay they were given, so getGraphicsOverlay returns that same object. An instance
 * from createFromInternal starts with no overlay; it creates one from the native object on the
 * first getGraphicsOverlay call and reuses it afterwards.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

public class GraphicsOverlayFenceParameters extends FenceParameters
{
    private GraphicsOverlay mGraphicsOverlay;
    private final CoreGraphicsOverlayFenceParameters mCoreGraphicsOverlayFenceParameters;

    public GraphicsOverlayFenceParameters(GraphicsOverlay graphicsOverlay)
    {
        this(toCoreParameters(graphicsOverlay));
        // Set after this(...) returns, because the private constructor it chains to does not store
        // the overlay.
        mGraphicsOverlay = graphicsOverlay;
    }

    public GraphicsOverlayFenceParameters(GraphicsOverlay graphicsOverlay, double bufferDistanceMeters)
    {
        this(toCoreParametersWithDistance(graphicsOverlay, bufferDistanceMeters));
        mGraphicsOverlay = graphicsOverlay;
    }

    private GraphicsOverlayFenceParameters(CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters)
    {
        super(coreGraphicsOverlayFenceParameters);

        mCoreGraphicsOverlayFenceParameters = coreGraphicsOverlayFenceParameters;
    }

    private static CoreGraphicsOverlayFenceParameters toCoreParameters(GraphicsOverlay graphicsOverlay)
    {
        ArgumentChecks.validateArgument(graphicsOverlay, "graphicsOverlay");

        // The native object receives the overlay's internal object, not the Java wrapper.
        return new CoreGraphicsOverlayFenceParameters(graphicsOverlay.getInternal());
    }

    private static CoreGraphicsOverlayFenceParameters toCoreParametersWithDistance(GraphicsOverlay graphicsOverlay, double bufferDistanceMeters)
    {
        ArgumentChecks.validateArgument(graphicsOverlay, "graphicsOverlay");

        return new CoreGraphicsOverlayFenceParameters(graphicsOverlay.getInternal(), bufferDistanceMeters);
    }

    public static GraphicsOverlayFenceParameters createFromInternal(CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters)
    {
        if (coreGraphicsOverlayFenceParameters == null)
        {
            return null;
        }

        return new GraphicsOverlayFenceParameters(coreGraphicsOverlayFenceParameters);
    }

    public GraphicsOverlay getGraphicsOverlay()
    {
        // Only null for instances made by createFromInternal; the wrapper built here is cached for
        // later calls.
        if (mGraphicsOverlay == null)
        {
            mGraphicsOverlay = GraphicsOverlay.createFromInternal(mCoreGraphicsOverlayFenceParameters.getGraphicsOverlay());
        }

        return mGraphicsOverlay;
    }

    @Override
    public CoreGraphicsOverlayFenceParameters getInternal()
    {
        return mCoreGraphicsOverlayFenceParameters;
    }
}
