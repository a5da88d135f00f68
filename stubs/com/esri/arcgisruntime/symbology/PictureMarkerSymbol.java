// Stand-in for the GIS SDK's symbology.PictureMarkerSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;

public class PictureMarkerSymbol extends MarkerSymbol {
    public static Symbol createFromInternal(CorePictureMarkerSymbol corePictureMarkerSymbol) {
        return null;
    }

    @Override
    public CorePictureMarkerSymbol getInternal() {
        return (CorePictureMarkerSymbol) super.getInternal();
    }
}
