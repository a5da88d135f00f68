// Stand-in for the GIS SDK's layers.UnsupportedLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreUnsupportedLayer;

public class UnsupportedLayer extends Layer {
    public static Layer createFromInternal(CoreUnsupportedLayer coreUnsupportedLayer) {
        return null;
    }

    @Override
    public CoreUnsupportedLayer getInternal() {
        return (CoreUnsupportedLayer) super.getInternal();
    }
}
