// Stand-in for the GIS SDK's internal.jni.CorePictureFillSymbolLayer: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePictureFillSymbolLayer extends CoreSymbolLayer implements Loadable2 {
    private CoreColor color;

    public CorePictureFillSymbolLayer(String text) {
    }

    public CoreColor getColor() {
        return color;
    }

    public CoreImage getImage() {
        return null;
    }

    public String getUri() {
        return null;
    }

    public void setColor(CoreColor coreColor) {
        this.color = coreColor;
    }
}
