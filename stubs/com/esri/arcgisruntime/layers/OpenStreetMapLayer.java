// Stand-in for the GIS SDK's layers.OpenStreetMapLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;

public class OpenStreetMapLayer extends Layer {
    public static Layer createFromInternal(CoreOpenStreetMapLayer coreOpenStreetMapLayer) {
        return null;
    }

    @Override
    public CoreOpenStreetMapLayer getInternal() {
        return (CoreOpenStreetMapLayer) super.getInternal();
    }
}
