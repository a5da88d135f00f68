// Stand-in for the GIS SDK's symbology.MarkerSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;

public class MarkerSymbol extends Symbol {
    protected MarkerSymbol() {
    }

    public MarkerSymbol(CorePictureMarkerSymbol corePictureMarkerSymbol) {
    }

    public enum AngleAlignment {
        MAP, SCREEN;
    }
}
