// Stand-in for the GIS SDK's layers.ArcGISVectorTiledLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;

public class ArcGISVectorTiledLayer extends Layer {
    public static Layer createFromInternal(CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer) {
        return null;
    }

    @Override
    public CoreArcGISVectorTiledLayer getInternal() {
        return (CoreArcGISVectorTiledLayer) super.getInternal();
    }
}
