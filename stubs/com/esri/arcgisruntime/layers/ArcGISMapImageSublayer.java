// Stand-in for the GIS SDK's layers.ArcGISMapImageSublayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;

public class ArcGISMapImageSublayer extends ArcGISSublayer {
    public static ArcGISSublayer createFromInternal(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer) {
        return null;
    }

    @Override
    public CoreArcGISMapImageSublayer getInternal() {
        return (CoreArcGISMapImageSublayer) super.getInternal();
    }
}
