// Stand-in for the GIS SDK's layers.RasterLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;

public class RasterLayer extends Layer {
    public static Layer createFromInternal(CoreRasterLayer coreRasterLayer) {
        return null;
    }

    @Override
    public CoreRasterLayer getInternal() {
        return (CoreRasterLayer) super.getInternal();
    }
}
