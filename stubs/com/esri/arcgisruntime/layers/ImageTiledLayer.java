// Stand-in for the GIS SDK's layers.ImageTiledLayer: the base of layers drawn from image tiles.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayer;

public class ImageTiledLayer extends Layer {
    protected ImageTiledLayer(CoreLayer coreLayer) {
        super(coreLayer);
    }

    public static Layer createFromInternal(CoreImageTiledLayer coreImageTiledLayer) {
        return null;
    }

    public enum NoDataTileBehavior {
        BLANK, SHOW, UNKNOWN, UPSAMPLE;
    }
}
