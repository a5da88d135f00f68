// Stand-in for the GIS SDK's layers.EncLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreENCLayer;

public class EncLayer extends Layer {
    public static Layer createFromInternal(CoreENCLayer coreENCLayer) {
        return null;
    }
}
