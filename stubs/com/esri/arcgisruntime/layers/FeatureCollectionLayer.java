// Stand-in for the GIS SDK's layers.FeatureCollectionLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;

public class FeatureCollectionLayer extends Layer {
    public static Layer createFromInternal(CoreFeatureCollectionLayer coreFeatureCollectionLayer) {
        return null;
    }

    @Override
    public CoreFeatureCollectionLayer getInternal() {
        return (CoreFeatureCollectionLayer) super.getInternal();
    }
}
