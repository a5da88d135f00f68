// Stand-in for the GIS SDK's internal.mapping.view.p: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

public class p {
    public ListenableFuture<IdentifyGraphicsOverlayResult> a(GraphicsOverlay graphicsOverlay, double[] value, double value2, boolean flag) {
        return null;
    }
}
