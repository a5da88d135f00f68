// Stand-in for the GIS SDK's symbology.SolidFillSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;

public class SolidFillSymbolLayer extends SymbolLayer {
    public static SymbolLayer createFromInternal(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
        return null;
    }

    @Override
    public CoreSolidFillSymbolLayer getInternal() {
        return (CoreSolidFillSymbolLayer) super.getInternal();
    }
}
