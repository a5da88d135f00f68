// Stand-in for the GIS SDK's symbology.UnsupportedRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;

public class UnsupportedRenderer extends Renderer {
    public static Renderer createFromInternal(CoreUnsupportedRenderer coreUnsupportedRenderer) {
        return null;
    }

    @Override
    public CoreUnsupportedRenderer getInternal() {
        return (CoreUnsupportedRenderer) super.getInternal();
    }
}
