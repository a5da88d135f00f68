// Stand-in for the GIS SDK's layers.BingMapsLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;

public class BingMapsLayer extends Layer {
    public static Layer createFromInternal(CoreBingMapsLayer coreBingMapsLayer) {
        return null;
    }

    @Override
    public CoreBingMapsLayer getInternal() {
        return (CoreBingMapsLayer) super.getInternal();
    }

    public enum Style {
        AERIAL, HYBRID, ROAD;
    }
}
