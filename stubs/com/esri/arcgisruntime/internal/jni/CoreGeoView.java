// Stand-in for the GIS SDK's internal.jni.CoreGeoView: the native view of a map or scene, with the
// members GeoViewController calls (most under their obfuscated names). Without the native core it
// draws nothing: it keeps the state it is given and answers identify and viewpoint requests with tasks
// that yield nothing.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoView {

    private final CoreVector mGraphicsOverlays = new CoreVector(CoreElementType.GRAPHICSOVERLAY);
    private CoreViewpoint mViewpoint;
    private CoreTimeExtent mTimeExtent;
    private Object mViewLabelProperties;
    private boolean mNavigationEnabled = true;
    private boolean mLayersEnabled = true;

    public void a() {
    }

    public void a(g1 listener) {
    }

    public void a(aa listener) {
    }

    public void a(b7 listener) {
    }

    public void a(v5 listener) {
    }

    public void a(vc listener) {
    }

    public void a(r listener) {
    }

    public void a(cb listener) {
    }

    public void a(e1 listener) {
    }

    public void a(boolean navigationEnabled) {
        mNavigationEnabled = navigationEnabled;
    }

    public void a(int width, int height) {
    }

    public void a(CoreDevice device) {
    }

    public void a(CoreDevice device, n3 mode) {
    }

    public void a(CoreViewpoint viewpoint) {
        mViewpoint = viewpoint;
    }

    public CoreTask a(CoreViewpoint viewpoint, float duration) {
        mViewpoint = viewpoint;
        return new CoreTask();
    }

    /**
     * The type is ignored: this stub returns the last viewpoint set, or null after x(), while the
     * SDK gives one of the requested type.
     */
    public CoreViewpoint a(CoreViewpointType type) {
        return mViewpoint;
    }

    public void a(CoreTimeExtent timeExtent) {
        mTimeExtent = timeExtent;
    }

    public void a(Object viewLabelProperties) {
        mViewLabelProperties = viewLabelProperties;
    }

    public CoreTask a(CoreBookmark bookmark) {
        return new CoreTask();
    }

    public CoreLayerViewState a(CoreLayer layer) {
        return null;
    }

    public void a(double[] screenPoint, double zoomFactor) {
    }

    public CoreTask a(CoreLayer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        return new CoreTask();
    }

    public CoreTask a(CoreLayer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return new CoreTask();
    }

    public CoreTask a(CoreGraphicsOverlay overlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        return new CoreTask();
    }

    public CoreTask a(CoreGraphicsOverlay overlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly,
            int maximumResults) {
        return new CoreTask();
    }

    public CoreTask a(double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        return new CoreTask();
    }

    public CoreTask a(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return new CoreTask();
    }

    public void b(CoreDevice device) {
    }

    public void b(boolean layersEnabled) {
        mLayersEnabled = layersEnabled;
    }

    public CoreTask b(CoreViewpoint viewpoint) {
        mViewpoint = viewpoint;
        return new CoreTask();
    }

    public CoreTask b(double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        return new CoreTask();
    }

    public CoreTask b(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return new CoreTask();
    }

    public void b(double[] screenPoint, double zoomFactor) {
    }

    public CoreTask l() {
        return new CoreTask();
    }

    public String m() {
        return "";
    }

    /**
     * Always COMPLETED here, while the SDK's draw status also reports drawing in progress.
     */
    public CoreDrawStatus n() {
        return CoreDrawStatus.COMPLETED;
    }

    public CoreVector o() {
        return mGraphicsOverlays;
    }

    public long p() {
        return 0;
    }

    public boolean q() {
        return false;
    }

    public boolean r() {
        return false;
    }

    public boolean s() {
        return false;
    }

    public Object t() {
        return mViewLabelProperties;
    }

    public Object u() {
        return null;
    }

    public CoreTimeExtent w() {
        return mTimeExtent;
    }

    public void x() {
        mViewpoint = null;
    }

    public boolean y() {
        return mNavigationEnabled;
    }

    public void z() {
    }
}
