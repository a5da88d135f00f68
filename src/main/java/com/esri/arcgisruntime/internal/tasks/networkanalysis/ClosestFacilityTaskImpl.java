/*
 * Wraps a native closest-facility task so Java callers can load it, solve closest-facility
 * problems and read its metadata. Each public constructor builds the CoreClosestFacilityTask from
 * one of three sources: a service URL, a transportation network dataset, or a database path plus
 * network name. It then delegates to the private constructor, which attaches the API key helper
 * and the load delegate to that same core object. Solving and fetching default parameters each
 * start a native async task and wrap it in a CoreTaskFuture, whose convertResult turns the
 * returned CoreElement into a public type. Load state, listeners and cancellation go through the
 * LoadableDelegate, while credential and request configuration are plain fields; native requests
 * come back in through dispatchRequestTo and are handed to the RequestRunner.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTask;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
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
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;

import unnamed.LoadCallback;

// RemoteResource - Task represents a remote resource, can set credentials and get a URL
// Loadable - Various methods, including cancel load
public final class ClosestFacilityTaskImpl implements Loadable, RemoteResource, ApiKeyResource {
  /**
   * The one native task every method here works on; it is set once in the private constructor and
   * shared with the API key helper and the load delegate.
   */
  private final CoreClosestFacilityTask mCoreClosestFacilityTask;
  private final LoadableDelegate mLoadableInner;
  private final RequestRunner mRequestHandler = new RequestRunner();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  /**
   * Held only for the RemoteResource getter and setter; nothing in this class passes it to the
   * core task.
   */
  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;
  /**
   * Only the URL constructor assigns this, so getUri returns null for tasks built from a dataset
   * or a database path.
   */
  private String mUrl;
  private ClosestFacilityTaskInfo mClosestFacilityTaskInfo;
  /**
   * Set directly by the dataset constructor; for the other constructors it is filled lazily from
   * the core task.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  // constructors
  public ClosestFacilityTaskImpl(String url) {
    // Validation lives in a static factory because this(...) must be the first statement, so the
    // checks run inside its argument before any core task is created.
    this(createCoreTaskFromUrl(url));
    mUrl = url;
  }

  public ClosestFacilityTaskImpl(TransportationNetworkDataset tnd) {
    this(createCoreTaskFromDataset(tnd));
    // Keeping the caller's dataset here means getTransportationNetworkDataset returns that same
    // instance instead of wrapping the core task's copy.
    mTransportationNetworkDataset = tnd;
  }

  public ClosestFacilityTaskImpl(String databasePath, String transportationName) {
    this(createCoreTaskFromPath(databasePath, transportationName));
  }

  private ClosestFacilityTaskImpl(CoreClosestFacilityTask coreClosestFacilityTask) {
    mCoreClosestFacilityTask = coreClosestFacilityTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreClosestFacilityTask);
    // createLoadable reads mCoreClosestFacilityTask, so it has to run after that field is assigned
    // above.
    mLoadableInner = createLoadable();
  }

  private LoadableDelegate createLoadable() {
    return new LoadableDelegate(this, mCoreClosestFacilityTask, new LoadCallback(2, this));
  }

  // API wrappers
  public ListenableFuture<ClosestFacilityResult> solve(ClosestFacilityParameters inputs) {
    // Null parameters are rejected here, before any native work is started.
    ArgumentChecks.checkNotNull(inputs, "closestFacilityParameters");
    final CoreTask task = mCoreClosestFacilityTask.solveClosestFacilityAsync(inputs.getInternal());
    // The anonymous subclass only supplies convertResult, which maps the CoreElement produced by
    // the native task to a ClosestFacilityResult.
    return new CoreTaskFuture<ClosestFacilityResult>(task) {
      @Override
      public ClosestFacilityResult convertResult(final CoreElement element) {
        return ClosestFacilityResult.createFromInternal(element.getClosestFacilityResult());
      }
    };
  }

  public ListenableFuture<ClosestFacilityParameters> fetchDefaultParameters() {
    final CoreTask task = mCoreClosestFacilityTask.createDefaultParametersAsync();
    return new CoreTaskFuture<ClosestFacilityParameters>(task) {
      @Override
      public ClosestFacilityParameters convertResult(final CoreElement element) {
        return ClosestFacilityParameters.createFromInternal(element.getClosestFacilityParameters());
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

  public ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    // Lazy cache: the first call wraps the core task info and later calls return that same object
    // without asking the core task again.
    if (mClosestFacilityTaskInfo == null) {
      mClosestFacilityTaskInfo = ClosestFacilityTaskInfo.createFromInternal(mCoreClosestFacilityTask.getClosestFacilityTaskInfo());
    }
    return mClosestFacilityTaskInfo;
  }

  public TransportationNetworkDataset getTransportationNetworkDataset() {
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset = TransportationNetworkDataset.createFromInternal(mCoreClosestFacilityTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public Credential getCredential() {
    return mCredentials;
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

  // functions to handle JNI calls
  public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    mCoreClosestFacilityTask.setResourceProvider(coreResourceProvider);
  }

  /**
   * Static entry point for native code; it forwards the request to the given instance's private
   * processRequest.
   */
  public static void dispatchRequestTo(ClosestFacilityTaskImpl closestFacilityTaskImpl,
      CoreRequest coreRequest) {
    closestFacilityTaskImpl.processRequest(coreRequest);
  }

  // internal functions
  private static CoreClosestFacilityTask createCoreTaskFromUrl(String url) {
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreClosestFacilityTask(url);
  }

  private static CoreClosestFacilityTask createCoreTaskFromPath(String databasePath, String networkName) {
    ArgumentChecks.checkNotEmpty(databasePath, "geodatabasePath");
    ArgumentChecks.checkNotEmpty(networkName, "networkName");
    return new CoreClosestFacilityTask(databasePath, networkName);
  }

  private static CoreClosestFacilityTask createCoreTaskFromDataset(TransportationNetworkDataset transportationNetworkDataset) {
    ArgumentChecks.checkNotNull(transportationNetworkDataset, "dataset");
    return new CoreClosestFacilityTask(transportationNetworkDataset.getInternal());
  }

  private void processRequest(final CoreRequest coreRequest) {
    dispatchRequest(coreRequest);
  }

  private void dispatchRequest(final CoreRequest coreRequest) {
    // Hands the request to this task's own RequestRunner together with this task.
    mRequestHandler.execute(coreRequest, this);
  }
}
