// Stand-in for the GIS SDK's layers.UnknownLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;

public class UnknownLayer extends Layer {
    public static Layer createFromInternal(CoreUnknownLayer coreUnknownLayer) {
        return null;
    }

    @Override
    public CoreUnknownLayer getInternal() {
        return (CoreUnknownLayer) super.getInternal();
    }
}
