// Stand-in for the GIS SDK's symbology.SimpleRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;

public class SimpleRenderer extends Renderer {
    public static Renderer createFromInternal(CoreSimpleRenderer coreSimpleRenderer) {
        return null;
    }

    @Override
    public CoreSimpleRenderer getInternal() {
        return (CoreSimpleRenderer) super.getInternal();
    }
}
