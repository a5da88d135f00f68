/*
 * Wraps a native route task so Java callers can load it, solve routes, build route parameters and
 * read route metadata. Each public constructor builds the CoreRouteTask from one of three sources:
 * a service URL, a transportation network dataset, or a database path plus network name. The
 * private constructor then attaches the load delegate and the API key helper to it. Instance
 * methods start async work on that core task, while two static methods build route results
 * straight from a feature collection or a portal item without any task instance. Each of these
 * wraps the native CoreTask in a CoreTaskFuture whose convertResult maps the CoreElement to a
 * public type. Loading goes through the LoadableDelegate, and native requests return through
 * dispatchRequestTo to the RequestRunner.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;

import unnamed.RouteLoadCallback;

//RemoteResource - Handles credentials and other http request data
//Loadable - Various methods, including cancel load
public final class RouteTaskImpl implements Loadable, RemoteResource, ApiKeyResource {
  /**
   * The native task behind every instance call; getCoreRouteTask hands out this same object.
   */
  private final CoreRouteTask mCoreRouteTask;
  private final LoadableDelegate mLoadableInner;
  private final RequestRunner mRequestHandler = new RequestRunner();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;
  /**
   * Only the URL constructor assigns this, so getUri returns null for tasks built from a dataset
   * or a database path.
   */
  private String mUrl;
  private RouteTaskInfo mRouteTaskInfo;
  /**
   * The dataset constructor does not store its argument here, so the first getter call wraps what
   * the core task returns rather than returning the caller's dataset object.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  //constructors
  public RouteTaskImpl(String url) {
    // The checks sit in a static factory because this(...) must come first, so they run inside its
    // argument before the core task exists.
    this(createCoreRouteTaskFromUrl(url));
    mUrl = url;
  }

  public RouteTaskImpl(TransportationNetworkDataset dataset) {
    this(createCoreRouteTaskFromDataset(dataset));
  }

  public RouteTaskImpl(String databasePath, String transportationName) {
    this(createCoreRouteTaskFromPath(databasePath, transportationName));
  }

  private RouteTaskImpl(CoreRouteTask coreRouteTask) {
    mCoreRouteTask = coreRouteTask;
    // createLoadable reads mCoreRouteTask, so the assignment above must come before this line.
    mLoadableInner = createLoadable();
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreRouteTask);

  }

  // API wrappers
  public static ListenableFuture<RouteResult> solveFromFeatureCollection(FeatureCollection collection) {
    // Static, so no task instance is needed; the core class builds the RouteResult from the
    // collection's internal object.
    ArgumentChecks.checkNotNull(collection, "featureCollection");
    CoreTask task = CoreRouteTask.createRouteResultFromFeatureCollectionAsync(collection.getInternal());
    return new CoreTaskFuture<RouteResult>(task) {
      @Override
      public RouteResult convertResult(final CoreElement element) {
        return RouteResult.createFromInternal(element.getRouteResult());
      }
    };
  }

  public static ListenableFuture<RouteResult> solveFromPortalItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    // Same pattern as solveFromFeatureCollection, but the source is the portal item's internal
    // object.
    CoreTask coreTask = CoreRouteTask.createRouteResultFromPortalItemAsync(portalItem.getInternal());
    return new CoreTaskFuture<RouteResult>(coreTask) {
      @Override
      public RouteResult convertResult(CoreElement element) {
        return RouteResult.createFromInternal(element.getRouteResult());
      }
    };
  }

  public ListenableFuture<RouteParameters> createParametersFromFeatures(FeatureCollection collection) {
    ArgumentChecks.checkNotNull(collection, "featureCollection");

    // Unlike fetchDefaultParameters, the default parameters here are derived from the given
    // collection by this instance's core task.
    CoreTask coreTask = mCoreRouteTask.createDefaultParametersFromFeatureCollectionAsync(collection.getInternal());
    return new CoreTaskFuture<RouteParameters>(coreTask) {
      @Override
      public RouteParameters convertResult(CoreElement element) {
        return RouteParameters.createFromInternal(element.getRouteParameters());
      }
    };
  }

  public ListenableFuture<RouteParameters> createParametersFromPortalItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");

    // The default parameters are derived from the portal item by this instance's core task.
    CoreTask coreTask = mCoreRouteTask.createDefaultParametersFromPortalItemAsync(portalItem.getInternal());
    return new CoreTaskFuture<RouteParameters>(coreTask) {
      @Override
      public RouteParameters convertResult(CoreElement element) {
        return RouteParameters.createFromInternal(element.getRouteParameters());
      }
    };
  }

  public ListenableFuture<RouteParameters> fetchDefaultParameters() {
    CoreTask coreTask = mCoreRouteTask.createDefaultParametersAsync();
    return new CoreTaskFuture<RouteParameters>(coreTask) {
      @Override
      public RouteParameters convertResult(CoreElement element) {
        return RouteParameters.createFromInternal(element.getRouteParameters());
      }
    };
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  public RouteTaskInfo getRouteTaskInfo() {
    // Lazy cache: the first call wraps the core task info and later calls return that same object.
    if (mRouteTaskInfo == null) {
      mRouteTaskInfo = RouteTaskInfo.createFromInternal(mCoreRouteTask.getRouteTaskInfo());
    }
    return mRouteTaskInfo;
  }

  public TransportationNetworkDataset getTransportationNetworkDataset() {
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset = TransportationNetworkDataset.createFromInternal(mCoreRouteTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public Credential getCredential() {
    return mCredentials;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mUrl;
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
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public void setCredential(Credential credential) {
    mCredentials = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  public ListenableFuture<RouteResult> solve(RouteParameters parameters) {
    // A null parameters value throws NullPointerException at getInternal, before any native task
    // is started.
    CoreTask coreTask = mCoreRouteTask.solveRouteAsync(parameters.getInternal());
    return new CoreTaskFuture<RouteResult>(coreTask) {
      @Override
      public RouteResult convertResult(CoreElement element) {
        // Unlike the other converters, this one maps a null element to a null result instead of
        // dereferencing it.
        return element == null ? null : RouteResult.createFromInternal(element.getRouteResult());
      }
    };
  }

  //functions to handle JNI calls
  public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    mCoreRouteTask.setResourceProvider(coreResourceProvider);
  }

  /**
   * Static entry point for native code; it forwards the request to the given instance's private
   * processRequest.
   */
  public static void dispatchRequestTo(RouteTaskImpl routeTask, CoreRequest coreRequest) {
    routeTask.processRequest(coreRequest);
  }

  //internal functions
  private static CoreRouteTask createCoreRouteTaskFromUrl(String url) {
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreRouteTask(url);
  }

  private static CoreRouteTask createCoreRouteTaskFromDataset(TransportationNetworkDataset transportationNetworkDataset) {
    ArgumentChecks.checkNotNull(transportationNetworkDataset, "dataset");
    return new CoreRouteTask(transportationNetworkDataset.getInternal());
  }

  private static CoreRouteTask createCoreRouteTaskFromPath(String databasePath, String networkName) {
    ArgumentChecks.checkNotEmpty(databasePath, "databasePath");
    ArgumentChecks.checkNotEmpty(networkName, "networkName");
    return new CoreRouteTask(databasePath, networkName);
  }

  private void processRequest(final CoreRequest coreRequest) {
    dispatchRequest(coreRequest);
  }

  private void dispatchRequest(final CoreRequest coreRequest) {
    // Hands the request to this task's own RequestRunner together with this task.
    mRequestHandler.execute(coreRequest, this);
  }

  private LoadableDelegate createLoadable() {
    return new LoadableDelegate(this, mCoreRouteTask, new RouteLoadCallback(this, 4));
  }

  /**
   * Returns the very core task this wrapper loads and solves with, not a copy.
   */
  public CoreRouteTask getCoreRouteTask() {
    return mCoreRouteTask;
  }
}
