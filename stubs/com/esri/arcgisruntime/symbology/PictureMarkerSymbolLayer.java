// Stand-in for the GIS SDK's symbology.PictureMarkerSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;

public class PictureMarkerSymbolLayer extends SymbolLayer {
    public static SymbolLayer createFromInternal(CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer) {
        return null;
    }

    @Override
    public CorePictureMarkerSymbolLayer getInternal() {
        return (CorePictureMarkerSymbolLayer) super.getInternal();
    }
}
