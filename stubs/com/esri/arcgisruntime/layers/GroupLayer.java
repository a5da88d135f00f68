// Stand-in for the GIS SDK's layers.GroupLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;

public class GroupLayer extends Layer {
    public static Layer createFromInternal(CoreGroupLayer coreGroupLayer) {
        return null;
    }

    @Override
    public CoreGroupLayer getInternal() {
        return (CoreGroupLayer) super.getInternal();
    }
}
