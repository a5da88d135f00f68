/*
 * Adapts a MapView to its native CoreMapView. Most methods convert public API objects and enums to
 * their internal forms, forward the call, and wrap the native result back; asynchronous operations
 * come back as BooleanResultFuture objects. The constructor turns native animations off and
 * registers two native callback listeners. When the native view reports a rotation or scale
 * change, the matching callback builds one event for the MapView and hands it to every registered
 * runner in list order. The map, grid, background grid and view insets are also held on the Java
 * side, so their getters return the objects set earlier, and dispose clears listeners and runners
 * and detaches the map before the base class disposes.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CoreRotationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreScaleChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapViewWrapper extends GeoViewController {

    /**
     * Fixed zoom factor handed to the base controller, the same 2.0 for every instance.
     */
    private static final double ZOOM_FACTOR = 2.0;

    private final MapView mMapView;
    private final CoreMapView mCoreMapView;
    /**
     * Java-side copy of the current map, which getSpatialReference reads. It is null until setMap
     * is called and null again after dispose.
     */
    private ArcGISMap mMap = null;
    /**
     * Only setGrid writes this field, and getGrid returns it without asking the native view, so it
     * stays null until a grid is set.
     */
    private Grid mGrid;
    /**
     * Filled lazily from the native view on the first getBackgroundGrid call, or replaced by
     * setBackgroundGrid.
     */
    private BackgroundGrid mBackgroundGrid;
    /**
     * Filled lazily on the first getViewInsets call, or replaced by setViewInsets.
     */
    private ViewInsets mViewInsets;

    /**
     * Copy-on-write lists let the callbacks iterate a snapshot while listeners are added or
     * removed, without ConcurrentModificationException. Each add or remove copies the backing
     * array, which favours frequent notification over frequent registration.
     */
    private final List<MapRotationChangedRunner> mMapRotationChangedRunners = new CopyOnWriteArrayList<>();
    private final List<MapScaleChangedRunner> mMapScaleChangedRunners = new CopyOnWriteArrayList<>();

    /**
     * Bridges native rotation notifications to the Java listeners; the constructor registers it on
     * the native view.
     */
    private final CoreRotationChangedCallbackListener mCoreRotationChangedCallbackListener =
            new CoreRotationChangedCallbackListener() {
                @Override
                public void onRotationChanged() {
                    // if there are listeners, pass the event to each runner
                    if (!mMapRotationChangedRunners.isEmpty()) {
                        // One event object is shared by all runners for a single change, and none
                        // is built when no listener is registered.
                        MapRotationChangedEvent mapRotationChangedEvent = new MapRotationChangedEvent(mMapView);
                        for (MapRotationChangedRunner mapRotationChangedRunner : mMapRotationChangedRunners) {
                            mapRotationChangedRunner.run(mapRotationChangedEvent);
                        }
                    }

                }
            };
    /**
     * Bridges native scale notifications to the Java listeners in the same way as the rotation
     * callback.
     */
    private final CoreScaleChangedCallbackListener mCoreScaleChangedCallbackListener =
            new CoreScaleChangedCallbackListener() {
                @Override
                public void onScaleChanged() {
                    // if there are listeners, pass the event to each runner
                    if(!mMapScaleChangedRunners.isEmpty()) {
                        MapScaleChangedEvent mapScaleChangedEvent = new MapScaleChangedEvent(mMapView);
                        for (MapScaleChangedRunner mapScaleChangedRunner : mMapScaleChangedRunners) {
                            mapScaleChangedRunner.run(mapScaleChangedEvent);
                        }
                    }
                }
            };

    public MapViewWrapper(MapView mapView, CoreMapView coreMapView) {
        super(mapView, coreMapView, ZOOM_FACTOR);

        mMapView = mapView;
        mCoreMapView = coreMapView;
        // Animations start disabled, so callers must use setAnimationsEnabled to turn them on.
        mCoreMapView.setAnimationsEnabled(false);
        // The callbacks are registered once here, so listeners added later only have to join the
        // runner lists and need no further native registration.
        mCoreMapView.setRotationChangedCallbackListener(mCoreRotationChangedCallbackListener); // set callback for rotation changed
        mCoreMapView.setScaleChangedCallbackListener(mCoreScaleChangedCallbackListener); // set callback for scale changed

    }

    /**
     * The native insets are wrapped and cached on the first call, and later calls return the
     * cached object until setViewInsets replaces it.
     */
    public ViewInsets getViewInsets() {
        if (mViewInsets == null) {
            mViewInsets = ViewInsets.createFromInternal(mCoreMapView.getViewInsets());
        }
        return mViewInsets;
    }

    public Polygon getVisibleArea() {
        return Polygon.createFromInternal(mCoreMapView.getVisibleArea());
    }

    public WrapAroundMode getWrapAroundMode() {
        return CoreEnumConverter.toWrapAroundMode(mCoreMapView.getWrapAroundMode());
    }

    public void reset2() {
        mCoreMapView.reset();
    }

    public boolean isNavigating2() {
        return mCoreMapView.isNavigating();
    }

    public boolean isInteracting() {
        return mCoreMapView.isInteracting();
    }

    /**
     * Both viewpoint and curve are required. The curve is converted to the native enum, and the
     * native result is wrapped so callers get a Boolean future.
     */
    public ListenableFuture<Boolean> setViewpointAnimated(
            Viewpoint viewpoint, float durationSeconds, AnimationCurve animationCurve) {
        ArgumentChecks.checkNotNull(viewpoint, "viewpoint");
        ArgumentChecks.checkNotNull(animationCurve, "animationCurve");

        return new BooleanResultFuture(
                mCoreMapView.setViewpointAnimated(
                        viewpoint.getInternal(),
                        durationSeconds,
                        CoreEnumConverter.toCoreAnimationCurve(animationCurve)));
    }

    /**
     * Returns true only when a runner wrapping this exact listener instance was found and removed;
     * null or unknown listeners give false. Only the first matching runner goes, so a listener
     * added twice has to be removed twice.
     */
    public boolean removeMapRotationChangedListener(MapRotationChangedListener mapRotationChangedListener) {
        // if the listener is null, its invalid
        if (mapRotationChangedListener == null) {
            return false;
        }

        // iterate through each item in the list and check which one is the same
        // instance reference (rather than the usual equals rule)
        for (MapRotationChangedRunner runner : mMapRotationChangedRunners) {
            // This is an identity comparison, so two distinct listener objects that are equal
            // under equals are not treated as the same listener.
            if (runner.getListener() == mapRotationChangedListener) {
                // Removing during the loop is allowed because the loop walks the snapshot taken
                // when it started.
                return mMapRotationChangedRunners.remove(runner);
            }
        }
        // if not there report false
        return false;
    }

    public Point screenToLocation(double[] screenPoint) {
        ArgumentChecks.checkNotNull(screenPoint, "screenPoint");

        return Point.createFromInternal(mCoreMapView.screenToLocation(screenPoint));
    }

    public void setAnimationsEnabled(boolean animationsEnabled) {
        mCoreMapView.setAnimationsEnabled(animationsEnabled);
    }

    public void setScreenCenter(double[] screenPoint) {
        mCoreMapView.setScreenCenter(screenPoint);
    }

    /**
     * Cached lazily like the view insets; setBackgroundGrid overwrites the cache and the native
     * value together.
     */
    public BackgroundGrid getBackgroundGrid() {
        if (mBackgroundGrid == null) {
            mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreMapView.getBackgroundGrid());
        }
        return mBackgroundGrid;
    }

    public Grid getGrid() {
        return mGrid;
    }

    public CoreMapView getCoreMapView() {
        return mCoreMapView;
    }

    public CoreLocationDisplay getLocationDisplay() {
        return mCoreMapView.getLocationDisplay();
    }

    public ArcGISMap getMap() {
        return mMap;
    }

    public double getRotation() {
        return mCoreMapView.getRotation();
    }

    public double getScale() {
        return mCoreMapView.getScale();
    }

    public GraphicsOverlay getSketchGraphicsOverlay() {
        return GraphicsOverlay.createFromInternal(mCoreMapView.getSketchGraphicsOverlay());
    }

    /**
     * Read from the Java map rather than from the native view, so this is null whenever no map is
     * set.
     */
    public SpatialReference getSpatialReference() {
        return mMap != null ? mMap.getSpatialReference() : null;
    }

    public double getMapScale() {
        return mCoreMapView.getMapScale();
    }

    public void setAnchorScreenPoint(double[] screenPoint) {
        mCoreMapView.setAnchorScreenPoint(screenPoint);
    }

    public ListenableFuture<Boolean> zoomToScale(double scale) {
        return new BooleanResultFuture(mCoreMapView.zoomToScale(scale));
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        mCoreMapView.setRotationEnabled(rotationEnabled);
    }

    @Override
    public void addDevice(CoreDevice coreDevice) {
        mCoreMapView.addDevice(coreDevice);
    }

    public void setCenterScreen(double zoomFactor, double[] screenPoint) {
        ArgumentChecks.checkNotNull(screenPoint, "screenPoint");

        mCoreMapView.setCenterScreen(zoomFactor, screenPoint);
    }

    public void setCenterCoordinates(double yCoordinate, double xCoordinate) {
        mCoreMapView.setCenterCoordinates(yCoordinate, xCoordinate);
    }

    public void setWrapAroundMode(WrapAroundMode wrapAroundMode) {
        mCoreMapView.setWrapAroundMode(CoreEnumConverter.toCoreWrapAroundMode(wrapAroundMode));
    }

    public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
        ArgumentChecks.checkNotNull(backgroundGrid, "backgroundGrid");

        mBackgroundGrid = backgroundGrid;
        mCoreMapView.setBackgroundGrid(backgroundGrid.getInternal());
    }

    public void setScreenRotation(double screenPointX, double[] screenPoint) {
        ArgumentChecks.checkNotNull(screenPoint, "screenPoint");

        mCoreMapView.setScreenRotation(screenPointX, screenPoint);
    }

    /**
     * Only the geometry's extent goes to the native view, so it receives the bounding envelope
     * rather than the shape itself.
     */
    public ListenableFuture<Boolean> setBoundingGeometry(Geometry boundingGeometry) {
        ArgumentChecks.checkNotNull(boundingGeometry, "boundingGeometry");

        return new BooleanResultFuture(mCoreMapView.setBoundingGeometry(boundingGeometry.getExtent().getInternal()));
    }

    public void setRotationAbout(double screenPointX, double screenPointY) {
        mCoreMapView.setRotationAbout(screenPointX, screenPointY);
    }

    public ListenableFuture<Boolean> setCenterPoint(Point center) {
        ArgumentChecks.checkNotNull(center, "point");

        return new BooleanResultFuture(mCoreMapView.setCenterPoint(center.getInternal()));
    }

    /**
     * Like setBoundingGeometry, only the extent is sent, here together with the padding value.
     */
    public ListenableFuture<Boolean> setBoundingGeometryWithScale(Geometry boundingGeometry, double padding) {
        ArgumentChecks.checkNotNull(boundingGeometry, "boundingGeometry");

        return new BooleanResultFuture(
                mCoreMapView.setBoundingGeometryWithScale(boundingGeometry.getExtent().getInternal(), padding));
    }

    @Override
    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        ArgumentChecks.checkNotNull(viewpoint, "viewpoint");

        return new BooleanResultFuture(mCoreMapView.setViewpointAsync(viewpoint.getInternal()));
    }

    public ListenableFuture<Boolean> setCenterWithScale(Point center, double scale) {
        ArgumentChecks.checkNotNull(center, "center");

        return new BooleanResultFuture(mCoreMapView.setCenterWithScale(center.getInternal(), scale));
    }

    public ListenableFuture<Boolean> setScaleAsync(double scale) {
        return new BooleanResultFuture(mCoreMapView.setScaleAsync(scale));
    }

    /**
     * Passing null detaches the map: the field becomes null and the native view is given null.
     */
    public void setMap(ArcGISMap map) {
        mMap = map;
        mCoreMapView.setMap(mMap != null ? mMap.getInternal() : null);
    }

    /**
     * Same identity-based removal as for rotation listeners. It returns false for null or unknown
     * listeners and removes only the first match.
     */
    public boolean removeMapScaleChangedListener(MapScaleChangedListener mapScaleChangedListener) {
        // if the listener is null, its invalid
        if (mapScaleChangedListener == null) {
            return false;
        }

        // iterate through each item in the list and check which one is the same
        // instance reference (rather than the usual equals rule)
        for (MapScaleChangedRunner runner : mMapScaleChangedRunners) {
            if (runner.getListener() == mapScaleChangedListener) {
                return mMapScaleChangedRunners.remove(runner);
            }
        }
        // if not there report false
        return false;
    }

    public void setImages(CoreImage coreImage1, CoreImage coreImage2) {
        mCoreMapView.setImages(coreImage1, coreImage2);
    }

    public double[] screenFromLocation(Point mapPoint) {
        ArgumentChecks.checkNotNull(mapPoint, "mapPoint");

        return mCoreMapView.screenFromLocation(mapPoint.getInternal());
    }

    /**
     * Once the runner lists are emptied, any later native callback finds them empty and builds no
     * event. The map is detached before the base class disposes.
     */
    @Override
    public void dispose() {
        clearListeners();

        mMapRotationChangedRunners.clear();
        mMapScaleChangedRunners.clear();
        setMap((ArcGISMap) null);
        super.dispose();
    }

    /**
     * Each call wraps the listener in a new runner, so adding the same listener twice gives two
     * notifications per change.
     */
    public void addMapRotationChangedListener(MapRotationChangedListener mapRotationChangedListener) {
        ArgumentChecks.checkNotNull(mapRotationChangedListener, "listener");
        mMapRotationChangedRunners.add(new MapRotationChangedRunnerImpl(mapRotationChangedListener));
    }

    public void addMapScaleChangedListener(MapScaleChangedListener mapScaleChangedListener) {
        ArgumentChecks.checkNotNull(mapScaleChangedListener, "listener");
        mMapScaleChangedRunners.add(new MapScaleChangedRunnerImpl(mapScaleChangedListener));
    }

    public void setSketchGraphicsOverlay(GraphicsOverlay sketchGraphicsOverlay) {
        ArgumentChecks.checkNotNull(sketchGraphicsOverlay, "sketchGraphicsOverlay");

        mCoreMapView.setSketchGraphicsOverlay(sketchGraphicsOverlay.getInternal());
    }

    /**
     * Replaces the cached insets and pushes the new object to the native view, so a later
     * getViewInsets returns this object.
     */
    public void setViewInsets(double top, double left, double bottom, double right) {
        mViewInsets = new ViewInsets(top, bottom, left, right);
        mCoreMapView.setViewInsets(mViewInsets.getInternal());
    }

    /**
     * Passing null clears the grid both on the native view and in the Java field.
     */
    public void setGrid(Grid grid) {
        mCoreMapView.setGrid(grid == null ? null : grid.getInternal());
        mGrid = grid;
    }
}
