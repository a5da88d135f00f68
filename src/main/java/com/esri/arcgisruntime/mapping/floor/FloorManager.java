package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.requestable.a;
import com.esri.arcgisruntime.internal.requestable.b;
import com.esri.arcgisruntime.internal.util.i0;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import unnamed.ArcGisObjectConverter;

/**
 * Manages floor-awareness of a map or scene.
 * It provides the sites, facilities and levels and their layers.
 */
public final class FloorManager implements Loadable {

  /**
   * One wrapper per native floor manager, which GeoModel also relies on when it recreates its
   * manager.
   */
  private static final j.a<CoreFloorManager, FloorManager> WRAPPER_CALLBACK = new ArcGisObjectConverter(2);
  private static final j<CoreFloorManager, FloorManager> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);
  // Java layer Request Runner
  private final a mRequestHandler = new a();

  // Native Layer
  private final CoreFloorManager mCoreFloorManager;
  // Loadable Support
  private final c mLoadableInner;
  // Layer
  private Layer mFacilityLayer;
  private Layer mLevelLayer;
  private Layer mSiteLayer;

  /**
   * Floor Manager Constructor
   *
   * @param coreFloorManager is an instance of {@code CoreFloorManager}. <br>
   * @param cache boolean value to indicate whether caching the instance or not. <br>
   */
  private FloorManager(CoreFloorManager coreFloorManager, boolean cache) {

    mCoreFloorManager = coreFloorManager;

    // Create the loadable support object
    mLoadableInner = new c(this, mCoreFloorManager, request -> dispatchRequest(this, request));

    if (cache) {
      WRAPPER_CACHE.a(this, coreFloorManager);
    }
  }

  /**
   * Creates an uncached FloorManager wrapping the given {@code CoreFloorManager}.
   *
   * @param coreFloorManager is an instance of the {@code CoreFloorManager}
   * @return an instance of the FloorManager object
   */
  private static FloorManager newUncached(CoreFloorManager coreFloorManager) {
    return new FloorManager(coreFloorManager, false);
  }

  /*
   * Passes a request from the core to the request handler.
   */
  private void sendRequest(CoreRequest coreRequest) {

    // Create a handler for the request
    com.esri.arcgisruntime.internal.io.c responseHandler = b.a(coreRequest, null);

    mRequestHandler.a(coreRequest, responseHandler);
  }

  /**
   * Takes an instance of {@code CoreFloorManager} and returns an instance of FloorManager object.
   * @param coreFloorManager an instance of {@code CoreFloorManager}.
   * @return object {@code FloorManager}, or null if coreFloorManager is null.
   */
  public static FloorManager createFromInternal(CoreFloorManager coreFloorManager) {

    if (coreFloorManager == null) {
      return null;
    }
    // Null in, null out; otherwise the cached wrapper is returned.
    return WRAPPER_CACHE.a(coreFloorManager);
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Gets the {@code Facility} collection.
   *
   * @return the facility collection.
   */
  public List<FloorFacility> getFacilities() {
    // A new list is built from the native collection on every call.
    return i0.a(mCoreFloorManager.getFacilities());
  }

  /**
   * Gets the facility layer in the map/scene.
   *
   * @return the facility layer.
   */
  public Layer getFacilityLayer() {
    // The facility, level and site layers are wrapped on first request and cached for the life of
    // this manager.
    if (mFacilityLayer == null) {
      mFacilityLayer = com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLayer(mCoreFloorManager.getFacilityLayer());
    }
    return mFacilityLayer;
  }

  /**
   * Gets the internal {@code CoreFloorManager} instance.
   *
   * @return the internal {@code CoreFloorManager} instance
   */
  public CoreFloorManager getInternal() {
    return mCoreFloorManager;
  }

  /**
   * Gets the level layer in the map/scene.
   *
   * @return the level layer.
   */
  public Layer getLevelLayer() {
    if (mLevelLayer == null) {
      mLevelLayer = com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLayer(mCoreFloorManager.getLevelLayer());
    }
    return mLevelLayer;
  }

  /**
   * Gets the {@code FloorLevel} collection.
   *
   * @return the level collection.
   */
  public List<FloorLevel> getLevels() {
    return i0.a(mCoreFloorManager.getLevels());
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the site layer in the map/scene.
   *
   * @return the site layer.
   */
  public Layer getSiteLayer() {
    if (mSiteLayer == null) {
      mSiteLayer = com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLayer(mCoreFloorManager.getSiteLayer());
    }
    return mSiteLayer;
  }

  /**
   * Gets the {@code Site} collection.
   *
   * @return the site collection.
   */
  public List<FloorSite> getSites() {
    return i0.a(mCoreFloorManager.getSites());
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Forwards a request to the given manager.
   */
  public static void dispatchRequest(FloorManager instance, CoreRequest coreRequest) {
    instance.dispatchRequest(coreRequest);
  }

  /**
   * Forwards a request to {@link #sendRequest(CoreRequest)}.
   */
  private void dispatchRequest(CoreRequest coreRequest) {
    sendRequest(coreRequest);
  }

  /**
   * Creates an uncached FloorManager wrapping the given {@code CoreFloorManager}.
   *
   * @param coreFloorManager is an instance of the {@code CoreFloorManager}
   * @return an instance of the FloorManager object
   */
  public static FloorManager wrapUncached(CoreFloorManager coreFloorManager) {
    return newUncached(coreFloorManager);
  }
}
