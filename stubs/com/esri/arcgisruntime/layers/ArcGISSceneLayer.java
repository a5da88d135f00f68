// Stand-in for the GIS SDK's layers.ArcGISSceneLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;

public class ArcGISSceneLayer extends Layer {
    public static Layer createFromInternal(CoreArcGISSceneLayer coreArcGISSceneLayer) {
        return null;
    }

    @Override
    public CoreArcGISSceneLayer getInternal() {
        return (CoreArcGISSceneLayer) super.getInternal();
    }
}
