package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.aa;
import com.esri.arcgisruntime.internal.jni.b7;
import com.esri.arcgisruntime.internal.jni.cb;
import com.esri.arcgisruntime.internal.jni.e1;
import com.esri.arcgisruntime.internal.jni.g1;
import com.esri.arcgisruntime.internal.jni.n3;
import com.esri.arcgisruntime.internal.jni.v5;
import com.esri.arcgisruntime.internal.jni.vc;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.x;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ArgumentErrors;
import unnamed.Logger2;

/**
 * Bridges the core view's callbacks to the public listener types. Each event kind keeps its own
 * runner list, and each list has a matching anonymous core listener that is registered in the
 * constructor.
 */
public abstract class GeoViewController {

  /**
   * Future for core tasks whose result is a single boolean. setViewpointAsync and
   * setViewpointAnimated use it, and setViewpointToBookmark builds an equivalent anonymous
   * subclass.
   */
  public final class BooleanResultFuture extends com.esri.arcgisruntime.internal.concurrent.b<Boolean> {
    public BooleanResultFuture(CoreTask coreTask) {
      super(coreTask);
    }

    @Override
    public Boolean a(CoreElement coreElement) {
      return coreElement.o();
    }
  }

  /**
   * Manages the list of GraphicsOverlays of the view, backed by the core vector.
   */
  public final class GraphicsOverlayList implements ListenableList<GraphicsOverlay> {


    // Internal list in which all operations are delegated to
    private final x<GraphicsOverlay> mListenableListImpl;

    public GraphicsOverlayList(CoreVector list) {
      mListenableListImpl = new x<GraphicsOverlay>(this, list);
    }

    // Checks that the passed value is not null and not already in the list
    private void ensureNotInList(GraphicsOverlay graphicsOverlay) {
      f.b(graphicsOverlay, "graphicsOverlay");
      if (contains(graphicsOverlay)) {
        ArgumentErrors.report("GraphicsOverlay is already in the list.");
      }
    }

    @Override
    public boolean add(GraphicsOverlay graphicsOverlay) {
      ensureNotInList(graphicsOverlay);
      return mListenableListImpl.add(graphicsOverlay);
    }

    /**
     * Forwards straight to the backing list without the per-item ensureNotInList check that add,
     * add(index) and set apply.
     */
    @Override
    public boolean addAll(int index, Collection<? extends GraphicsOverlay> c) {
      return mListenableListImpl.addAll(index, c);
    }

    @Override
    public void addListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object o) {
      return mListenableListImpl.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
      return mListenableListImpl.containsAll(c);
    }

    @Override
    public int indexOf(Object o) {
      return mListenableListImpl.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<GraphicsOverlay> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
      return mListenableListImpl.lastIndexOf(o);
    }

    @Override
    public ListIterator<GraphicsOverlay> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override
    public boolean remove(Object o) {
      return mListenableListImpl.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
      return mListenableListImpl.removeAll(c);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
      return mListenableListImpl.retainAll(c);
    }

    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    @Override
    public List<GraphicsOverlay> subList(int fromIndex, int toIndex) {
      return mListenableListImpl.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    @Override
    public boolean addAll(Collection<? extends GraphicsOverlay> c) {
      // Also forwards without the ensureNotInList check.
      return mListenableListImpl.addAll(c);
    }

    @Override
    public ListIterator<GraphicsOverlay> listIterator(int index) {
      return mListenableListImpl.listIterator(index);
    }

    @Override
    public <T> T[] toArray(T[] a) {
      return mListenableListImpl.toArray(a);
    }

    @Override
    public void add(int index, GraphicsOverlay graphicsOverlay) {
      ensureNotInList(graphicsOverlay);
      mListenableListImpl.add(index, graphicsOverlay);
    }

    @Override
    public GraphicsOverlay get(int index) {
      return mListenableListImpl.get(index);
    }

    @Override
    public GraphicsOverlay set(int index, GraphicsOverlay graphicsOverlay) {
      ensureNotInList(graphicsOverlay);
      return mListenableListImpl.set(index, graphicsOverlay);
    }

    @Override
    public GraphicsOverlay remove(int index) {
      return mListenableListImpl.remove(index);
    }
  }

  /**
   * CopyOnWriteArrayList lets the core callbacks iterate over a snapshot while listeners are added
   * or removed on other threads. A runner that removes itself during dispatch does not disturb the
   * loop in progress.
   */
  private final List<d> mDrawStatusChangedRunners = new CopyOnWriteArrayList<>();
  private final List<b0> mSpatialReferenceChangedRunners = new CopyOnWriteArrayList<>();
  private final List<s> mNavigationChangedRunners = new CopyOnWriteArrayList<>();
  private final List<i> mLayerViewStateChangedRunners = new CopyOnWriteArrayList<>();
  private final List<i0> mViewpointChangedRunners = new CopyOnWriteArrayList<>();
  private final List<AttributionTextChangedNotifier> mAttributionTextChangedRunners = new CopyOnWriteArrayList<>();
  private final List<d0> mTimeExtentChangedListenerRunners = new CopyOnWriteArrayList<>();

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The event is built only when at least one runner exists, so a view with no listeners does no
   * conversion work per callback. All runners in the list receive the same event instance.
   */
  private final g1 mDrawStatusChangedListener = new g1() {
    @Override
    public void a(com.esri.arcgisruntime.internal.jni.CoreDrawStatus status) {
      if (!getDrawStatusChangedRunners(GeoViewController.this).isEmpty()) {
        DrawStatusChangedEvent event = new DrawStatusChangedEvent(getGeoView(GeoViewController.this),
          com.esri.arcgisruntime.internal.util.CoreEnumConverter.toDrawStatus(status));
        for (d runner : (List<d>) getDrawStatusChangedRunners(GeoViewController.this)) {
          runner.a(event);
        }
      }
    }
  };
  private final aa mSpatialReferenceChangedListener = new aa() {
    @Override
    public void a() {
      if (!getSpatialReferenceChangedRunners(GeoViewController.this).isEmpty()) {
        SpatialReferenceChangedEvent event = new SpatialReferenceChangedEvent(getGeoView(GeoViewController.this));
        for (b0 runner : (List<b0>) getSpatialReferenceChangedRunners(GeoViewController.this)) {
          runner.a(event);
        }
      }
    }
  };
  private final b7 mNavigationChangedListener = new b7() {
    @Override
    public void a(boolean isNavigating) {
      if (!getNavigationChangedRunners(GeoViewController.this).isEmpty()) {
        NavigationChangedEvent event = new NavigationChangedEvent(getGeoView(GeoViewController.this), isNavigating);
        for (s runner : (List<s>) getNavigationChangedRunners(GeoViewController.this)) {
          runner.a(event);
        }
      }
    }
  };
  /**
   * The finally block releases coreLayerViewStatus on every path: with runners, without runners,
   * and when a runner or the event construction throws. coreLayer is handed to the conversion only
   * when runners exist.
   */
  private final v5 mLayerViewStateChangedListener = new v5() {
    @Override
    public void a(CoreLayer coreLayer, CoreLayerViewState coreLayerViewStatus) {
      try {
        if (!getLayerViewStateChangedRunners(GeoViewController.this).isEmpty()) {
          // The event is created once and shared by every runner, so all listeners see the same
          // layer object and status set.
          Layer associatedLayer = com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLayer(coreLayer);
          LayerViewStateChangedEvent event = new LayerViewStateChangedEvent(getGeoView(GeoViewController.this),
            associatedLayer, com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLayerViewStatuses(coreLayerViewStatus.e()),
            ArcGISRuntimeException.createFromInternal(coreLayerViewStatus.c()));
          for (i runner : (List<i>) getLayerViewStateChangedRunners(GeoViewController.this)) {
            runner.a(event);
          }
        } else {
          // if no runners we still must drop coreLayer obj ptr
          coreLayer.l();
        }
      } finally {
        // drop coreLayerViewStatus obj ptr
        coreLayerViewStatus.a();
      }
    }
  };
  private final vc mViewpointChangedListener = new vc() {
    @Override
    public void a() {
      if (!getViewpointChangedRunners(GeoViewController.this).isEmpty()) {
        ViewpointChangedEvent event = new ViewpointChangedEvent(getGeoView(GeoViewController.this));
        for (i0 runner : (List<i0>) getViewpointChangedRunners(GeoViewController.this)) {
          runner.a(event);
        }
      }
    }
  };
  private final com.esri.arcgisruntime.internal.jni.r mAttributionChangedListener = new com.esri.arcgisruntime.internal.jni.r() {
    @Override
    public void a() {
      if (!getAttributionTextChangedRunners(GeoViewController.this).isEmpty()) {
        AttributionTextChangedEvent event = new AttributionTextChangedEvent(getGeoView(GeoViewController.this));
        for (AttributionTextChangedNotifier listener : (List<AttributionTextChangedNotifier>) getAttributionTextChangedRunners(GeoViewController.this)) {
          listener.notifyListener(event);
        }
      }
    }
  };
  private final cb mTimeExtentChangedCallbackListener = new cb() {
    @Override
    public void a() {
      if (!getTimeExtentChangedRunners(GeoViewController.this).isEmpty()) {
        TimeExtentChangedEvent event = new TimeExtentChangedEvent(getGeoView(GeoViewController.this));
        for (d0 runner : (List<d0>) getTimeExtentChangedRunners(GeoViewController.this)) {
          runner.a(event);
        }
      }
    }
  };

  private final GeoView mGeoView;
  private final CoreGeoView mCoreGeoView;
  // the graphics overlays of this view
  private final GraphicsOverlayList mGraphicOverlays;
  // factor applied when calling zoomInAt(double[]) or zoomOutAt(double[])
  private double mZoomFactor;

  private TimeExtent mTimeExtent;
  private SelectionProperties mSelectionProperties;
  private ViewLabelProperties mViewLabelProperties;

  /**
   * Field initializers run before this body, so every listener object already exists when it is
   * registered here. The zoom factor is stored directly, without the checks that setZoomFactor
   * applies.
   */
  public GeoViewController(GeoView geoView, CoreGeoView coreGeoView, double zoomFactor) {
    mGeoView = geoView;
    mCoreGeoView = coreGeoView;
    mGraphicOverlays = new GraphicsOverlayList(mCoreGeoView.o());
    mZoomFactor = zoomFactor;

    // register listeners C++
    mCoreGeoView.a(mDrawStatusChangedListener);
    mCoreGeoView.a(mSpatialReferenceChangedListener);
    mCoreGeoView.a(mNavigationChangedListener);
    mCoreGeoView.a(mLayerViewStateChangedListener);
    mCoreGeoView.a(mViewpointChangedListener);
    mCoreGeoView.a(mAttributionChangedListener);
    mCoreGeoView.a(mTimeExtentChangedCallbackListener);
  }

  /**
   * Static accessors like this one let the anonymous listener classes and outside callers reach
   * the private runner lists. The raw List return type is why callers cast.
   */
  public static List getViewpointChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mViewpointChangedRunners;
  }

  /**
   * Tolerance must fall within 0 to 100, and maximumResults must pass validateMaxResults, before
   * the core task starts.
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerWithMaxResults(Layer layer, double[] screenPoint,
    double tolerance, boolean returnPopupsOnly, int maximumResults) {
    f.b(layer, "layer");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    f.b(screenPoint, "screenPoint");
    validateMaxResults(maximumResults);

    return toIdentifyLayerResult(
      mCoreGeoView.a(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly, maximumResults));
  }

  /**
   * Removes a draw status changed listener from the runner list if the passed listener is found.
   *
   * @param listener drawStatusChanged to remove if it is found
   * @return true if the listener was found and removed
   */
  public boolean removeDrawStatusChangedListener(final DrawStatusChangedListener listener) {
    // A null listener is logged and ignored rather than reported, which matches the add methods
    // for this event type.
    if (listener == null) {
      Logger2.d("listener must not be null");
      return false;
    }
    // The match uses identity (==) on the wrapped listener, and only the first matching runner is
    // removed. A listener added twice needs two remove calls.
    for (d runner : mDrawStatusChangedRunners) {
      if (runner.a() == listener) {
        return mDrawStatusChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Recycle and save forward the same device to the same core call, differing only in the n3 mode
   * passed.
   */
  public void recycleDevice(CoreDevice device) {
    mCoreGeoView.a(device, n3.RECYCLE);
  }

  /**
   * Gets the attribution text describing the layer data.
   *
   * @return String value
   */
  public String getAttributionText() {
    // When p() is 0 the core is not queried, and callers get an empty string instead.
    if (mCoreGeoView.p() == 0L) {
      return "";
    }
    return mCoreGeoView.m();
  }

  public DrawStatus getDrawStatus() {
    return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toDrawStatus(mCoreGeoView.n());
  }

  /**
   * The first result is cached and returned on every later call. If createFromInternal yields
   * null, the core is queried again next time.
   */
  public ViewLabelProperties getViewLabelProperties() {
    if (mViewLabelProperties == null) {
      mViewLabelProperties = ViewLabelProperties.createFromInternal(mCoreGeoView.t());
    }
    return mViewLabelProperties;
  }

  /**
   * Cached on first access. No setter exists here, so the same instance is returned for the
   * controller's lifetime.
   */
  public SelectionProperties getSelectionProperties() {
    if (mSelectionProperties == null) {
      mSelectionProperties = SelectionProperties.createFromInternal(mCoreGeoView.u());
    }
    return mSelectionProperties;
  }

  /**
   * Gets the time extent of GeoView or null if not set.
   */
  public TimeExtent getTimeExtent() {
    // Lazily cached like the label properties. setTimeExtent overwrites this cache, so the getter
    // returns exactly what was last set.
    if (mTimeExtent == null) {
      mTimeExtent = (TimeExtent.createFromInternal(mCoreGeoView.w()));
    }
    return mTimeExtent;
  }

  public double getZoomFactor() {
    return mZoomFactor;
  }

  public void reset() {
    mCoreGeoView.x();
  }

  public boolean isLoaded() {
    return mCoreGeoView.q();
  }

  public boolean isAnimating() {
    return mCoreGeoView.r();
  }

  public boolean isInteractive() {
    return mCoreGeoView.y();
  }

  public boolean isNavigating() {
    return mCoreGeoView.s();
  }

  public void stop() {
    mCoreGeoView.z();
  }

  /**
   * Returns the graphics overlays associated with this GeoView.
   *
   * @return graphics overlays object
   */
  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return mGraphicOverlays;
  }

  /**
   * A null core array gives an empty list. Otherwise each element is converted in core order, and
   * the array is released only after all elements are copied. The result is unmodifiable.
   */
  private ListenableFuture<List<IdentifyLayerResult>> toIdentifyLayerResults(CoreTask coreTask) {
    return new com.esri.arcgisruntime.internal.concurrent.b<List<IdentifyLayerResult>>(coreTask) {
      @Override
      public List<IdentifyLayerResult> a(CoreElement coreElement) {
        List<IdentifyLayerResult> result = new ArrayList<>();
        CoreArray coreArray = coreElement.k();
        if (coreArray != null) {
          // The index is a long to match the count type returned by d().
          for (long i = 0; i < coreArray.d(); i++) {
            result.add(IdentifyLayerResult.createFromInternal(coreArray.a(i).K0()));
          }
          coreArray.a();
        }
        return Collections.unmodifiableList(result);
      }
    };
  }

  public static List getSpatialReferenceChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mSpatialReferenceChangedRunners;
  }

  public CoreTask getCoreTask() {
    return mCoreGeoView.l();
  }

  /**
   * Removes a Viewpoint changed listener from the runner list if the passed listener is found.
   *
   * @param listener to remove if it is found
   * @return true if the listener was found and removed
   */
  public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
    // Unlike the other remove methods, a null listener here returns false without logging.
    if (listener == null) {
      return false;
    }
    for (i0 runner : mViewpointChangedRunners) {
      if (runner.a() == listener) {
        return mViewpointChangedRunners.remove(runner);
      }
    }
    return false;
  }

  public static List getLayerViewStateChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mLayerViewStateChangedRunners;
  }

  public static List getAttributionTextChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mAttributionTextChangedRunners;
  }

  public static List getTimeExtentChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mTimeExtentChangedListenerRunners;
  }

  public static List getNavigationChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mNavigationChangedRunners;
  }

  public void removeDevice(CoreDevice device) {
    mCoreGeoView.b(device);
  }

  public void setLayersEnabled(boolean enabled) {
    mCoreGeoView.b(enabled);
  }

  /**
   * Sets the map view to the given ViewPoint asynchronously.
   *
   * @param viewpoint viewpoint to which to set the map view
   */
  public ListenableFuture<Boolean> setViewpointAsync(final Viewpoint viewpoint) {
    f.b(viewpoint, "viewpoint");
    CoreTask coreTask = mCoreGeoView.b(viewpoint.getInternal());
    return new BooleanResultFuture(coreTask);
  }

  /**
   * Gets the LayerViewState for a specified Layer.
   *
   * @param layer the layer associated with the LayerViewState
   */
  public LayerViewState getLayerViewState(Layer layer) {
    CoreLayerViewState coreLayerViewState = mCoreGeoView.a(layer.getInternal());
    return LayerViewState.createFromInternal(coreLayerViewState);
  }

  public static GeoView getGeoView(GeoViewController geoViewController) {
    return geoViewController.mGeoView;
  }

  /**
   * Removes a spatial reference changed listener from the runner list if the passed listener is found.
   *
   * @param listener spatialReferenceChangedListener to remove if it is found
   * @return true if the listener was found and removed
   */
  public boolean removeSpatialReferenceChangedListener(final SpatialReferenceChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return false;
    }
    for (b0 runner : mSpatialReferenceChangedRunners) {
      if (runner.a() == listener) {
        return mSpatialReferenceChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Adds a viewpoint changed listener to the runner list.
   *
   * @param listener viewpointChangedListener to add
   */
  public void addViewpointChangedListener(final ViewpointChangedListener listener) {
    // Duplicates are allowed; adding the same listener twice wraps it in two runners, and it is
    // then notified twice per event.
    f.b(listener, "listener");
    mViewpointChangedRunners.add(new j0(listener));
  }

  /**
   * Removes an AttributionTextChangedListener from the runner list.
   *
   * @param listener attributionTextChangedListener to remove if it is found
   * @return true if the listener was removed, false if it was not found
   */
  public boolean removeAttributionTextChangedListener(final AttributionTextChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return false;
    }
    for (AttributionTextChangedNotifier notifier : mAttributionTextChangedRunners) {
      if (notifier.getListener() == listener) {
        return mAttributionTextChangedRunners.remove(notifier);
      }
    }
    return false;
  }

  public void addCoreListener(e1 listener) {
    mCoreGeoView.a(listener);
  }

  public void setViewpoint(Viewpoint viewpoint) {
    f.b(viewpoint, "viewpoint");
    mCoreGeoView.a(viewpoint.getInternal());
  }

  /**
   * Removes a TimeExtentChangedListener from this GeoView.
   *
   * @param listener TimeExtentChangedListener to remove
   */
  public boolean removeTimeExtentChangedListener(TimeExtentChangedListener listener) {
    // Unlike most remove methods, null goes through f.b instead of being logged and ignored.
    f.b(listener, "listener");
    for (d0 runner : mTimeExtentChangedListenerRunners) {
      if (runner.a() == listener) {
        return mTimeExtentChangedListenerRunners.remove(runner);
      }
    }
    return false;
  }

  public Viewpoint getViewpoint(Viewpoint.Type type) {
    f.b(type, "viewpointType");
    return Viewpoint.createFromInternal(mCoreGeoView.a(com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreViewpointType(type)));
  }

  /**
   * Animates the map view to the given ViewPoint.
   *
   * @param viewpoint viewpoint to which to set the map view
   * @param duration  duration of the animation
   */
  public ListenableFuture<Boolean> setViewpointAnimated(Viewpoint viewpoint, float duration) {
    f.b(viewpoint, "viewpoint");
    CoreTask coreTask = mCoreGeoView.a(viewpoint.getInternal(), duration);
    return new BooleanResultFuture(coreTask);
  }

  /**
   * Removes a navigation changed listener from the runner list if the passed listener is found.
   *
   * @param listener NavigationChangedListener to remove if it is found
   * @return boolean true if the listener was found and removed
   */
  public boolean removeNavigationChangedListener(final NavigationChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return false;
    }
    for (s runner : mNavigationChangedRunners) {
      if (runner.a() == listener) {
        return mNavigationChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Gets the LayerViewStatus for a specified layer.
   *
   * @param layer the layer to query
   * @return enumset with LayerViewStatus enums.
   */
  @Deprecated
  public EnumSet<LayerViewStatus> getLayerViewStatus(Layer layer) {
    f.b(layer, "layer");
    // The state is declared outside the try so the finally block can release it. It is still null
    // if the core call throws, which is why the null guard is needed.
    CoreLayerViewState coreLayerViewState = null;
    try {
      coreLayerViewState = mCoreGeoView.a(layer.getInternal());
      // The status set is computed before the finally block runs, so it no longer depends on the
      // released core state.
      return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLayerViewStatuses(coreLayerViewState.e());
    } finally {
      if (coreLayerViewState != null) {
        coreLayerViewState.a();
      }
    }
  }

  /**
   * Removes a layer view state changed listener from the runner list if the passed listener is found.
   *
   * @param listener layerViewStateChangedListener to remove if it is found
   * @return true if the listener was found and removed
   */
  public boolean removeLayerViewStateChangedListener(final LayerViewStateChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return false;
    }
    for (i runner : mLayerViewStateChangedRunners) {
      if (runner.a() == listener) {
        return mLayerViewStateChangedRunners.remove(runner);
      }
    }
    return false;
  }

  private ListenableFuture<IdentifyLayerResult> toIdentifyLayerResult(CoreTask coreTask) {

    return new com.esri.arcgisruntime.internal.concurrent.b<IdentifyLayerResult>(coreTask) {
      @Override
      public IdentifyLayerResult a(CoreElement coreElement) {
        return IdentifyLayerResult.createFromInternal(coreElement.K0());
      }
    };
  }

  public void addDrawStatusChangedListener(final DrawStatusChangedListener listener) {
    // A null listener is logged and dropped. Add methods for viewpoint and time extent instead
    // route null through f.b.
    if (listener == null) {
      Logger2.d("listener must not be null");
      return;
    }
    mDrawStatusChangedRunners.add(new e(listener));
  }

  /**
   * Identifies all layers at a screen point.
   *
   * @param screenPoint      coordinates on screen
   * @param tolerance        in screen units
   * @param returnPopupsOnly if true only return PopupElements
   * @return a list of IdentifyLayerResults
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayers(double[] screenPoint,
    double tolerance, boolean returnPopupsOnly) {
    f.b(screenPoint, "screenPoint");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    return toIdentifyLayerResults(mCoreGeoView.b(screenPoint, tolerance, returnPopupsOnly));
  }

  /**
   * Adds a spatial reference changed listener to the runner list.
   *
   * @param listener spatialReferenceChangedListener to add
   */
  public void addSpatialReferenceChangedListener(final SpatialReferenceChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return;
    }
    mSpatialReferenceChangedRunners.add(new c0(listener));
  }

  /**
   * Adds an AttributionTextChangedListener to the runner list.
   *
   * @param listener attributionTextChangedListener to add
   */
  public void addAttributionTextChangedListener(final AttributionTextChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return;
    }
    mAttributionTextChangedRunners.add(new HandlerAttributionNotifier(listener));
  }

  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersWithMaxResults(double[] screenPoint,
    double tolerance, boolean returnPopupsOnly, int maximumResults) {
    f.b(screenPoint, "screenPoint");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    validateMaxResults(maximumResults);
    return toIdentifyLayerResults(
      mCoreGeoView.b(screenPoint, tolerance, returnPopupsOnly, maximumResults));
  }

  /**
   * Adds a listener for the GeoView time extent being changed.
   *
   * @param listener a listener for GeoView time extent change
   */
  public void addTimeExtentChangedListener(TimeExtentChangedListener listener) {
    // Null is routed through f.b here, not logged and ignored as in the other add methods of this
    // kind.
    f.b(listener, "listener");
    mTimeExtentChangedListenerRunners.add(new e0(listener));
  }

  /**
   * Adds a navigation changed listener to the runner list.
   *
   * @param listener NavigationChangedListener to add
   */
  public void addNavigationChangedListener(final NavigationChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return;
    }
    mNavigationChangedRunners.add(new t(listener));
  }

  public void addLayerViewStateChangedListener(final LayerViewStateChangedListener listener) {
    if (listener == null) {
      Logger2.d("listener must not be null");
      return;
    }
    mLayerViewStateChangedRunners.add(new j(listener));
  }

  public void zoomInAt(double[] center) {
    // The current zoom factor is read at call time, so a later setZoomFactor affects the next zoom
    // but not one already issued.
    f.b(center, "screenPoint");
    mCoreGeoView.b(center, mZoomFactor);
  }

  /**
   * Asynchronously performs an identify on the given GraphicsOverlay at a screen point within a specified tolerance
   * of the given GraphicsOverlay specified as an array {x,y}.
   *
   * @param graphicsOverlay  the graphics overlay to identify within
   * @param screenPoint      the screen coordinates to identify at
   * @param tolerance        the tolerance allowed when identifying, in screen units
   * @param returnPopupsOnly true to only return graphics whose PopupDefinition is not null, false to return all
   *                         identified graphics
   * @param maximumResults   the maximum number of results to return
   * @return IdentifyGraphicsOverlayResult result object containing the identified graphics
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayWithMaxResults(
    GraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly,
    int maximumResults) {
    f.b(graphicsOverlay, "graphicsOverlay");
    f.b(screenPoint, "screenPoint");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    validateMaxResults(maximumResults);

    CoreTask coreTask = mCoreGeoView
      .a(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly, maximumResults);
    return new com.esri.arcgisruntime.internal.concurrent.b<IdentifyGraphicsOverlayResult>(coreTask) {
      @Override
      public IdentifyGraphicsOverlayResult a(CoreElement coreElement) {
        return IdentifyGraphicsOverlayResult
          .createFromInternal(coreElement.J0());
      }
    };
  }

  public void saveDevice(CoreDevice device) {
    mCoreGeoView.a(device, n3.SAVE);
  }

  /**
   * compareAndSet makes the core release run at most once, even when dispose is called repeatedly
   * or from several threads. Runner lists are left intact; clearListeners empties them separately.
   */
  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      mCoreGeoView.a();
    }
  }

  /**
   * Asynchronously performs an identify on the given GraphicsOverlay at a screen point within a specified tolerance
   * of the given GraphicsOverlay at the specified screen coordinates - hittest
   *
   * @param graphicsOverlay  the graphics overlay to identify within
   * @param screenPoint      the screen coordinates to identify at
   * @param tolerance        the tolerance allowed when identifying, in screen units
   * @param returnPopupsOnly true to only return graphics whose PopupDefinition is not null, false to return all
   *                         identified graphics
   * @return IdentifyGraphicsOverlayResult result object containing the identified graphics
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlay(GraphicsOverlay graphicsOverlay,
    double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
    f.b(graphicsOverlay, "graphicsOverlay");
    f.b(screenPoint, "screenPoint");
    f.b(tolerance, "tolerance", 0.0, 100.0);

    CoreTask coreTask = mCoreGeoView
      .a(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly);
    return new com.esri.arcgisruntime.internal.concurrent.b<IdentifyGraphicsOverlayResult>(coreTask) {
      @Override
      public IdentifyGraphicsOverlayResult a(CoreElement coreElement) {
        return IdentifyGraphicsOverlayResult
          .createFromInternal(coreElement.J0());
      }
    };
  }

  /**
   * Identifies all GraphicsOverlays in this GeoView at a point.
   *
   * @param screenPoint      coordinates on screen
   * @param tolerance        in screen units
   * @param returnPopupsOnly if true return only popups
   * @param maximumResults   the maximum results to return
   * @return list of IdentifyGraphicsOverlayResult
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysWithMaxResults(
    double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    f.b(screenPoint, "screenPoint");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    validateMaxResults(maximumResults);

    return toIdentifyGraphicsOverlayResults(
      mCoreGeoView.a(screenPoint, tolerance, returnPopupsOnly, maximumResults));
  }

  /**
   * Identifies all GraphicsOverlays in this GeoView at a point.
   *
   * @param screenPoint      coordinates on screen
   * @param tolerance        in screen units
   * @param returnPopupsOnly if true return only popups
   * @return list of IdentifyGraphicsOverlayResult
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlays(double[] screenPoint,
    double tolerance, boolean returnPopupsOnly) {
    f.b(screenPoint, "screenPoint");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    return toIdentifyGraphicsOverlayResults(mCoreGeoView.a(screenPoint, tolerance, returnPopupsOnly));
  }

  private ListenableFuture<List<IdentifyGraphicsOverlayResult>> toIdentifyGraphicsOverlayResults(
    CoreTask identifyGraphicsOverlaysTask) {
    return new com.esri.arcgisruntime.internal.concurrent.b<List<IdentifyGraphicsOverlayResult>>(identifyGraphicsOverlaysTask) {
      @Override
      public List<IdentifyGraphicsOverlayResult> a(CoreElement coreElement) {
        return com.esri.arcgisruntime.internal.util.i0.a(coreElement.k());
      }
    };
  }

  /**
   * Identifies all elements in a Layer at a screen point.
   *
   * @param layer            the layer to identify within
   * @param screenPoint      coordinates on screen
   * @param tolerance        in screen units
   * @param returnPopupsOnly if true only return PopupElements
   * @return IdentifyLayerResult result object containing the identified graphics and PopupElements.
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayer(Layer layer, double[] screenPoint,
    double tolerance, boolean returnPopupsOnly) {
    f.b(layer, "layer");
    f.b(tolerance, "tolerance", 0.0, 100.0);
    return toIdentifyLayerResult(
      mCoreGeoView.a(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly));
  }

  public static List getDrawStatusChangedRunners(GeoViewController geoViewController) {
    return geoViewController.mDrawStatusChangedRunners;
  }

  /**
   * Accepts -1 or any positive count and reports everything else. For example, -1 and 3 pass,
   * while 0 and -5 are reported.
   */
  private void validateMaxResults(int maxResults) {
    if (maxResults < -1 || maxResults == 0) {
      ArgumentErrors.report("Parameter maximumResults is out of range");
    }
  }

  public void zoomOutAt(double[] center) {
    f.b(center, "screenPoint");
    // Same as zoomInAt, with the same stored factor passed to the opposite core call.
    mCoreGeoView.a(center, mZoomFactor);
  }

  public void setNavigationEnabled(boolean enabled) {
    mCoreGeoView.a(enabled);
  }

  public void addDevice(CoreDevice device) {
    mCoreGeoView.a(device);
  }

  public void setViewSize(int width, int height) {
    mCoreGeoView.a(width, height);
  }

  /**
   * Sets the time extent of the GeoView.
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    // A null extent is passed to the core as null and also clears the cache. The next
    // getTimeExtent then queries the core again.
    mCoreGeoView.a(timeExtent != null ? timeExtent.getInternal() : null);
    this.mTimeExtent = timeExtent;
  }

  /**
   * Sets the viewpoint to the Bookmark.
   *
   * @param bookmark the bookmark set on the GeoView
   */
  public ListenableFuture<Boolean> setViewpointToBookmark(Bookmark bookmark) {
    f.b(bookmark, "bookmark");
    CoreTask coreTask = mCoreGeoView.a(bookmark.getInternal());
    return new com.esri.arcgisruntime.internal.concurrent.b<Boolean>(coreTask) {
      @Override
      public Boolean a(CoreElement coreElement) {
        return coreElement.o();
      }
    };
  }

  /**
   * Clears references to all registered listeners.
   */
  public void clearListeners() {
    // Only the Java runner lists are emptied. The core listeners registered in the constructor
    // remain, but with no runners they skip building events.
    mDrawStatusChangedRunners.clear();
    mSpatialReferenceChangedRunners.clear();
    mNavigationChangedRunners.clear();
    mLayerViewStateChangedRunners.clear();
    mViewpointChangedRunners.clear();
    mAttributionTextChangedRunners.clear();
    mTimeExtentChangedListenerRunners.clear();
  }

  public void setZoomFactor(double zoomFactor) {
    // Both checks run before the store, so a rejected value never replaces the current factor.
    f.a(zoomFactor, "zoomFactor");
    f.a(zoomFactor, "zoomFactor", 1.0);
    mZoomFactor = zoomFactor;
  }

  public void setViewLabelProperties(ViewLabelProperties viewLabelProperties) {
    f.b(viewLabelProperties, "viewLabelProperties");
    // The cache is updated before the core call. If the core call throws, the getter already
    // returns the new properties.
    mViewLabelProperties = viewLabelProperties;
    mCoreGeoView.a(viewLabelProperties.getInternal());
  }
}
