// Stand-in for the GIS SDK's internal.jni.CoreLayerContent: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayerContent {
    private boolean visible;

    public boolean canChangeVisibility() {
        return false;
    }

    public boolean canShowInLegend() {
        return false;
    }

    public CoreTask fetchLegendInfos() {
        return null;
    }

    public String getName() {
        return null;
    }

    public CoreArrayObservable getSubLayerContents() {
        return null;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isVisibleAtScale(double value) {
        return false;
    }

    public void setCanShowInLegend(boolean flag) {
    }

    public void setVisible(boolean flag) {
        this.visible = flag;
    }
}
