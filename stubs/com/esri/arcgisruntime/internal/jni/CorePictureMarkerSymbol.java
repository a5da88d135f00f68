// Stand-in for the GIS SDK's internal.jni.CorePictureMarkerSymbol: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePictureMarkerSymbol extends CoreSymbol implements Loadable2 {
    private float height;
    private float opacity;
    private float width;

    public CorePictureMarkerSymbol(String text) {
    }

    public float getHeight() {
        return height;
    }

    public CoreImage getImage() {
        return null;
    }

    public float getOpacity() {
        return opacity;
    }

    public String getUri() {
        return null;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float value) {
        this.height = value;
    }

    public void setOpacity(float value) {
        this.opacity = value;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    public CoreMultilayerPointSymbol toMultilayerSymbol() {
        return null;
    }
}
