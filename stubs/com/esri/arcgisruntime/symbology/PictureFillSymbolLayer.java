// Stand-in for the GIS SDK's symbology.PictureFillSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;

public class PictureFillSymbolLayer extends SymbolLayer {
    public static SymbolLayer createFromInternal(CorePictureFillSymbolLayer corePictureFillSymbolLayer) {
        return null;
    }

    @Override
    public CorePictureFillSymbolLayer getInternal() {
        return (CorePictureFillSymbolLayer) super.getInternal();
    }
}
