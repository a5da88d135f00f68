// Stand-in for the GIS SDK's internal.jni.CorePictureFillSymbol: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePictureFillSymbol extends CoreSymbol implements Loadable2 {
    private double angle;
    private float height;
    private float opacity;
    private double scaleX;
    private double scaleY;
    private float width;

    /**
     * The text argument is ignored, so getUri and getImage give null here, unlike the SDK class,
     * which builds the symbol from it.
     */
    public CorePictureFillSymbol(String text) {
    }

    public double getAngle() {
        return angle;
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

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public String getUri() {
        return null;
    }

    public float getWidth() {
        return width;
    }

    public void setAngle(double value) {
        this.angle = value;
    }

    public void setHeight(float value) {
        this.height = value;
    }

    public void setOpacity(float value) {
        this.opacity = value;
    }

    public void setScaleX(double value) {
        this.scaleX = value;
    }

    public void setScaleY(double value) {
        this.scaleY = value;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
        return null;
    }
}
