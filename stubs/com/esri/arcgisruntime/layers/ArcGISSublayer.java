// Stand-in for the GIS SDK's layers.ArcGISSublayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.symbology.Renderer;

public class ArcGISSublayer {
    protected ArcGISSublayer() {
    }

    public ArcGISSublayer(CoreSubtypeSublayer coreSubtypeSublayer) {
    }

    /**
     * Always null here, while the SDK returns a new copy of this sublayer.
     */
    public ArcGISSublayer copy() {
        return null;
    }

    public void copyTo(SubtypeSublayer subtypeSublayer) {
    }

    public CoreArcGISSublayer getInternal() {
        return null;
    }

    /**
     * The renderer is dropped here, while the SDK applies it to the sublayer.
     */
    public void setRenderer(Renderer renderer) {
    }
}
