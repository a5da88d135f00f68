// Stand-in for the GIS SDK's layers.AnnotationLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;

public class AnnotationLayer extends Layer {
    /**
     * Always null here, while the SDK wraps a non-null core layer in a new AnnotationLayer.
     */
    public static Layer createFromInternal(CoreAnnotationLayer coreAnnotationLayer) {
        return null;
    }

    @Override
    public CoreAnnotationLayer getInternal() {
        return (CoreAnnotationLayer) super.getInternal();
    }
}
