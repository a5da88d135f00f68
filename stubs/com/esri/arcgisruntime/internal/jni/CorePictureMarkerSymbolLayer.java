// Stand-in for the GIS SDK's internal.jni.CorePictureMarkerSymbolLayer: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePictureMarkerSymbolLayer extends CoreSymbolLayer implements Loadable2 {
    private CoreColor color;

    public CorePictureMarkerSymbolLayer(String text) {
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
