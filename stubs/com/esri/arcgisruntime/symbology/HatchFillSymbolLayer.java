// Stand-in for the GIS SDK's symbology.HatchFillSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;

public class HatchFillSymbolLayer extends SymbolLayer {
    public static SymbolLayer createFromInternal(CoreHatchFillSymbolLayer coreHatchFillSymbolLayer) {
        return null;
    }

    @Override
    public CoreHatchFillSymbolLayer getInternal() {
        return (CoreHatchFillSymbolLayer) super.getInternal();
    }
}
