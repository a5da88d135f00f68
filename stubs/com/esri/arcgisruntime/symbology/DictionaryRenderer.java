// Stand-in for the GIS SDK's symbology.DictionaryRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;

public class DictionaryRenderer extends Renderer {
    public static Renderer createFromInternal(CoreDictionaryRenderer coreDictionaryRenderer) {
        return null;
    }

    @Override
    public CoreDictionaryRenderer getInternal() {
        return (CoreDictionaryRenderer) super.getInternal();
    }
}
