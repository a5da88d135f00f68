// Stand-in for the GIS SDK's symbology.PictureFillSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;

public class PictureFillSymbol extends FillSymbol {
    public static Symbol createFromInternal(CorePictureFillSymbol corePictureFillSymbol) {
        return null;
    }

    @Override
    public CorePictureFillSymbol getInternal() {
        return (CorePictureFillSymbol) super.getInternal();
    }
}
