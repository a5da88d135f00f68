// Stand-in for the GIS SDK's layers.WebTiledLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;

public class WebTiledLayer extends Layer {
    public static Layer createFromInternal(CoreWebTiledLayer coreWebTiledLayer) {
        return null;
    }

    @Override
    public CoreWebTiledLayer getInternal() {
        return (CoreWebTiledLayer) super.getInternal();
    }
}
