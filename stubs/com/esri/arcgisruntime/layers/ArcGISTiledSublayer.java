// Stand-in for the GIS SDK's layers.ArcGISTiledSublayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;

public class ArcGISTiledSublayer extends ArcGISSublayer {
    public static ArcGISSublayer createFromInternal(CoreArcGISTiledSublayer coreArcGISTiledSublayer) {
        return null;
    }

    @Override
    public CoreArcGISTiledSublayer getInternal() {
        return (CoreArcGISTiledSublayer) super.getInternal();
    }
}
