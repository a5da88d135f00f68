// Stand-in for the GIS SDK's symbology.VectorMarkerSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;

public class VectorMarkerSymbolLayer extends SymbolLayer {
    public static SymbolLayer createFromInternal(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
        return null;
    }

    @Override
    public CoreVectorMarkerSymbolLayer getInternal() {
        return (CoreVectorMarkerSymbolLayer) super.getInternal();
    }
}
