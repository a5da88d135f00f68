// Stand-in for the GIS SDK's layers.MobileBasemapLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;

public class MobileBasemapLayer extends Layer {
    public static Layer createFromInternal(CoreMobileBasemapLayer coreMobileBasemapLayer) {
        return null;
    }

    @Override
    public CoreMobileBasemapLayer getInternal() {
        return (CoreMobileBasemapLayer) super.getInternal();
    }
}
