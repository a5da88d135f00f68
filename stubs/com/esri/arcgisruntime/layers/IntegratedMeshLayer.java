// Stand-in for the GIS SDK's layers.IntegratedMeshLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;

public class IntegratedMeshLayer extends Layer {
    public static Layer createFromInternal(CoreIntegratedMeshLayer coreIntegratedMeshLayer) {
        return null;
    }

    @Override
    public CoreIntegratedMeshLayer getInternal() {
        return (CoreIntegratedMeshLayer) super.getInternal();
    }
}
