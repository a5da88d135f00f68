// Stand-in for the GIS SDK's internal.jni.CoreMapView: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Methods without a backing field ignore their arguments or return 0, false or null, and every
 * CoreTask method returns null, unlike the SDK's class, which passes these calls to the native map
 * view. The four fields only hold what their setters store.
 */
public class CoreMapView extends CoreGeoView {
    private Object backgroundGrid;
    private CoreGraphicsOverlay sketchGraphicsOverlay;
    private Object viewInsets;
    private CoreWrapAroundMode wrapAroundMode;

    public void addDevice(CoreDevice coreDevice) {
    }

    public Object getBackgroundGrid() {
        return backgroundGrid;
    }

    public CoreLocationDisplay getLocationDisplay() {
        return null;
    }

    public double getMapScale() {
        return 0;
    }

    public double getRotation() {
        return 0;
    }

    public double getScale() {
        return 0;
    }

    public CoreGraphicsOverlay getSketchGraphicsOverlay() {
        return sketchGraphicsOverlay;
    }

    public Object getViewInsets() {
        return viewInsets;
    }

    public CorePolygon getVisibleArea() {
        return null;
    }

    public CoreWrapAroundMode getWrapAroundMode() {
        return wrapAroundMode;
    }

    public boolean isInteracting() {
        return false;
    }

    public boolean isNavigating() {
        return false;
    }

    public void reset() {
    }

    public double[] screenFromLocation(Object value) {
        return null;
    }

    public CorePoint screenToLocation(double[] value) {
        return null;
    }

    public void setAnchorScreenPoint(double[] value) {
    }

    public void setAnimationsEnabled(boolean flag) {
    }

    public void setBackgroundGrid(Object value) {
        this.backgroundGrid = value;
    }

    public CoreTask setBoundingGeometry(Object value) {
        return null;
    }

    public CoreTask setBoundingGeometryWithScale(Object value, double value2) {
        return null;
    }

    public void setCenterCoordinates(double value, double value2) {
    }

    public CoreTask setCenterPoint(Object value) {
        return null;
    }

    public void setCenterScreen(double value, double[] value2) {
    }

    public CoreTask setCenterWithScale(Object value, double value2) {
        return null;
    }

    public void setGrid(Object value) {
    }

    public void setImages(CoreImage coreImage, CoreImage coreImage2) {
    }

    public void setMap(Object value) {
    }

    public void setRotationAbout(double value, double value2) {
    }

    public void setRotationChangedCallbackListener(CoreRotationChangedCallbackListener coreRotationChangedCallbackListener) {
    }

    public void setRotationEnabled(boolean flag) {
    }

    public CoreTask setScaleAsync(double value) {
        return null;
    }

    public void setScaleChangedCallbackListener(CoreScaleChangedCallbackListener coreScaleChangedCallbackListener) {
    }

    public void setScreenCenter(double[] value) {
    }

    public void setScreenRotation(double value, double[] value2) {
    }

    public void setSketchGraphicsOverlay(CoreGraphicsOverlay coreGraphicsOverlay) {
        this.sketchGraphicsOverlay = coreGraphicsOverlay;
    }

    public void setViewInsets(Object value) {
        this.viewInsets = value;
    }

    public CoreTask setViewpointAnimated(Object value, float value2, CoreAnimationCurve coreAnimationCurve) {
        return null;
    }

    public CoreTask setViewpointAsync(Object value) {
        return null;
    }

    public void setWrapAroundMode(CoreWrapAroundMode coreWrapAroundMode) {
        this.wrapAroundMode = coreWrapAroundMode;
    }

    public CoreTask zoomToScale(double value) {
        return null;
    }
}
