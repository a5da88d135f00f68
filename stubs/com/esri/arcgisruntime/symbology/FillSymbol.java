// Stand-in for the GIS SDK's symbology.FillSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;

public class FillSymbol extends Symbol {
    protected FillSymbol() {
    }

    public FillSymbol(CorePictureFillSymbol corePictureFillSymbol) {
    }
}
