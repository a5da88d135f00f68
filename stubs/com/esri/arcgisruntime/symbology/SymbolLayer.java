// Stand-in for the GIS SDK's symbology.SymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;

public class SymbolLayer {
    public static SymbolLayer createFromInternal(CoreSymbolLayer coreSymbolLayer) {
        return null;
    }

    public CoreSymbolLayer getInternal() {
        return null;
    }
}
