// Stand-in for the GIS SDK's layers.PointCloudLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;

public class PointCloudLayer extends Layer {
    public static Layer createFromInternal(CorePointCloudLayer corePointCloudLayer) {
        return null;
    }

    @Override
    public CorePointCloudLayer getInternal() {
        return (CorePointCloudLayer) super.getInternal();
    }
}
