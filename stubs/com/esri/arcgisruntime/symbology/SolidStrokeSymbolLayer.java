// Stand-in for the GIS SDK's symbology.SolidStrokeSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;

public class SolidStrokeSymbolLayer extends SymbolLayer {
    public static SymbolLayer createFromInternal(CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {
        return null;
    }

    @Override
    public CoreSolidStrokeSymbolLayer getInternal() {
        return (CoreSolidStrokeSymbolLayer) super.getInternal();
    }
}
