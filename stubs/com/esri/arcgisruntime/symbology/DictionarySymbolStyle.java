// Stand-in for the GIS SDK's symbology.DictionarySymbolStyle: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;

public class DictionarySymbolStyle extends SymbolStyle {
    public static SymbolStyle createFromInternal(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
        return null;
    }

    @Override
    public CoreDictionarySymbolStyle getInternal() {
        return (CoreDictionarySymbolStyle) super.getInternal();
    }
}
