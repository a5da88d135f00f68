package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTask;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTaskInfo;

/**
 * Task for computing service areas from a service or a transportation network dataset.
 */
public final class ServiceAreaTask implements Loadable, RemoteResource, ApiKeyResource {
  /**
   * Every public operation delegates to this native task; it is fixed at construction and never
   * replaced.
   */
  private final CoreServiceAreaTask mCoreServiceAreaTask;
  private final RequestRunner mRequestHandler = new RequestRunner();
  private final LoadableDelegate mLoadableInner;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private String mUrl;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private ServiceAreaTaskInfo mServiceAreaTaskInfo;
  private TransportationNetworkDataset mTransportationNetworkDataset;

  /**
   * All public constructors funnel through here, so the native task, API key holder and load
   * delegate always share the same native object.
   */
  private ServiceAreaTask(CoreServiceAreaTask coreTask) {
    mCoreServiceAreaTask = coreTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreTask);
    // Must run last: the delegate captures this task and its native object, so both have to be
    // assigned first.
    mLoadableInner = initLoadable();
  }

  /**
   * Loading is delegated so that load status, errors and listeners all follow the native task's
   * lifecycle.
   */
  private LoadableDelegate initLoadable() {
    // requests made while loading are passed to this task's request handler
    LoadableDelegate loadable = new LoadableDelegate(this, mCoreServiceAreaTask,
        request -> routeRequest(this, request));
    return loadable;
  }

  /**
   * Computes service areas using the specified input parameters.
   * @param parameters the parameters
   * @return a future with handlers to receive the results of the service area operation
   */
  public ListenableFuture<ServiceAreaResult> solveServiceArea(ServiceAreaParameters parameters) {
    // Checked before touching native code so a null fails fast with the argument name instead of
    // inside the native call.
    ArgumentChecks.checkNotNull(parameters, "serviceAreaParameters");
    CoreTask coreTask = mCoreServiceAreaTask.solveServiceArea(parameters.getInternal());
    // The native result is converted to the public type only when the native task completes.
    return new CoreTaskFuture<ServiceAreaResult>(coreTask) {
      @Override
      public ServiceAreaResult convertResult(CoreElement coreElement) {
        return ServiceAreaResult.createFromInternal(coreElement.getServiceAreaResult());
      }
    };
  }
  /**
   * Adds a done loading listener.
   *
   * @param listener runnable to be invoked when done loading
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }
  /**
   * Adds a listener to detect when the load status changes.
   *
   * @param loadStatusChangedListener the listener to be invoked when the {@code LoadStatus} of the object changes
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }
  /**
   * Gets the service area task info, created from the core task on first access.
   */
  public ServiceAreaTaskInfo getServiceAreaTaskInfo() {
    // Built lazily and cached; later calls return the same wrapper even if the native info changes
    // afterwards.
    if (mServiceAreaTaskInfo == null) {
      mServiceAreaTaskInfo = ServiceAreaTaskInfo
          .createFromInternal(mCoreServiceAreaTask.getServiceAreaTaskInfo());
    }
    return mServiceAreaTaskInfo;
  }
  /**
   * The {@link com.esri.arcgisruntime.data.TransportationNetworkDataset}.
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    // Only the dataset constructor sets this eagerly; the url and geodatabase constructors build
    // it from the native task on first access.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset = TransportationNetworkDataset
          .createFromInternal(mCoreServiceAreaTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }
  /**
   * Attempts to cancel an active request for loading the resource.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }
  /**
   * Gets the ApiKey assigned to the object.
   *
   * @return the ApiKey
   */
  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }
  /**
   * Gets the credential used to access the resource.
   *
   * @return the credential used to access the resource or null if not set
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }
  /**
   * Gets the load error.
   *
   * @return the error if the object failed to load or null otherwise
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }
  /**
   * Gets the current status of the object load operation.
   *
   * @return the current status of the object load operation
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }
  /**
   * Gets the request configuration to be used with the resource.
   *
   * @return the request configuration, or null if not set
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }
  /**
   * A URI to the network analysis resource.
   */
  @Override
  public String getUri() {
    return mUrl;
  }
  /**
   * Starts loading the resource.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }
  /**
   * Removes a done loading listener if previously added.
   *
   * @param listener the listener to remove
   * @return true if listener was removed
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }
  /**
   * Removes the load status listener.
   *
   * @param loadStatusChangedListener the listener to be removed
   * @return true if the specified load status listener was removed
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }
  /**
   * Reloads a resource that previously failed to load.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }
  /**
   * Assigns an ApiKey to the object.
   *
   * @param apiKey a unique key that authorizes access to location services and maps
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }
  /**
   * Sets the credential used to access the secure resource.
   *
   * @param credential the credential used to access the secure resource
   */
  @Override
  public void setCredential(Credential credential) {
    // Stored only on this wrapper; nothing shown passes it to the native task.
    mCredential = credential;
  }
  /**
   * Sets the request configuration to be used along with the resource.
   *
   * @param requestConfiguration the request configuration to be used along with the resource
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Stored only on this wrapper; requests go through the request runner, which receives this
    // task.
    mRequestConfiguration = requestConfiguration;
  }
  /**
   * The request runner gets this task as the resource, so it can read the credential and request
   * configuration from it.
   */
  private void handleRequest(CoreRequest coreRequest) {
    mRequestHandler.execute(coreRequest, this);
  }
  private static CoreServiceAreaTask createCoreTask(String url) {
    // Rejects null or empty urls before any native object is created.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreServiceAreaTask(url);
  }
  private static CoreServiceAreaTask createCoreTask(TransportationNetworkDataset dataset) {
    ArgumentChecks.checkNotNull(dataset, "dataset");
    return new CoreServiceAreaTask(dataset.getInternal());
  }
  /**
   * Both values are checked, so an empty network name fails even when the path is valid.
   */
  private static CoreServiceAreaTask createCoreTask(String geodatabasePath, String networkName) {
    ArgumentChecks.checkNotEmpty(geodatabasePath, "geodatabasePath");
    ArgumentChecks.checkNotEmpty(networkName, "networkName");
    return new CoreServiceAreaTask(geodatabasePath, networkName);
  }
  /**
   * Creates a new {@code ServiceAreaTask} object with an {@link TransportationNetworkDataset dataset}.
   *
   * @param dataset the transportation network dataset
   */
  public ServiceAreaTask(TransportationNetworkDataset dataset) {
    this(createCoreTask(dataset));
    // Keeps the caller's instance, so the getter returns the exact object that was passed in.
    mTransportationNetworkDataset = dataset;
  }
  /**
   * Creates a new {@code ServiceAreaTask} object from local geodatabase path and network name.
   *
   * @param geodatabasePath local geodatabase path
   * @param networkName network name
   */
  public ServiceAreaTask(String geodatabasePath, String networkName) {
    // Neither url nor dataset is set here; getUri returns null for tasks built this way.
    this(createCoreTask(geodatabasePath, networkName));
  }

  /**
   * Sets the {@link CoreResourceProvider} (used for localization/translations).
   */
  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    mCoreServiceAreaTask.setResourceProvider(resourceProvider);
  }

  /**
   * Creates a new {@code ServiceAreaTask} object with a {@code url} to a service.
   *
   * @param url the service endpoint
   */
  public ServiceAreaTask(String url) {
    this(createCoreTask(url));
    // Recorded after the native task exists, so a url that fails validation leaves no half-built
    // task.
    mUrl = url;
  }

  /**
   * Fetches the default {@link ServiceAreaParameters}, which can be used as an argument to the
   * {@link #solveServiceArea} method.
   */
  public ListenableFuture<ServiceAreaParameters> fetchDefaultParameters() {
    // Each call starts a new native operation; the result is not cached.
    CoreTask coreTask = mCoreServiceAreaTask.createDefaultParameters();
    return new CoreTaskFuture<ServiceAreaParameters>(coreTask) {
      @Override
      public ServiceAreaParameters convertResult(CoreElement coreElement) {
        return ServiceAreaParameters.createFromInternal(coreElement.getServiceAreaParameters());
      }
    };
  }

  /**
   * Passes the given request to the request handler of the given task.
   *
   * @param serviceAreaTask the task whose request handler is used
   * @param request the request for accessing an ArcGIS REST service, or other URL
   */
  public static void routeRequest(ServiceAreaTask serviceAreaTask, CoreRequest request) {
    serviceAreaTask.routeRequest(request);
  }

  private void routeRequest(CoreRequest request) {
    handleRequest(request);
  }
}
