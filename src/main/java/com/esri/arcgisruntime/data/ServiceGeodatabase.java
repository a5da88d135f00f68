package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

import unnamed.WrapperCallback;
import unnamed.LoadCallback;

/**
 * Wraps a native service geodatabase; each public constructor registers the new wrapper in a
 * shared cache keyed by the native object, so createFromInternal returns this same instance later.
 */
public final class ServiceGeodatabase implements Loadable, RemoteResource {

  private final CoreServiceGeodatabase mCoreServiceGeodatabase;
  private final RequestRunner mRequestHandler = new RequestRunner();
  private final LoadableDelegate mLoadableInner;
  private PortalItem mPortalItem;
  private ListenableList<ServiceFeatureTable> mConnectedFeatureTables;
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  private ArcGISFeatureServiceInfo mArcGISFeatureServiceInfo;

  /**
   * The callback tells the cache how to build a wrapper for a native object that has none yet.
   */
  private static final WrapperCache.Callback<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CALLBACK = new WrapperCallback(6);
  private static final WrapperCache<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Creates a ServiceGeodatabase for the feature service at the given URL.
   *
   * @param serviceUrl string value representing the url of the feature service
   * @param versionName name of the geodatabase version to use, may be null
   */
  public ServiceGeodatabase(String serviceUrl, String versionName) {
    // Delegating through a static helper lets the arguments be checked before the native object
    // exists; a null version name selects the URL-only native constructor.
    this(createCoreFromUrl(serviceUrl, versionName), true);
  }

  /**
   * Creates a ServiceGeodatabase from a portal item.
   *
   * @param portalItem PortalItem instance representing the feature service
   */
  public ServiceGeodatabase(PortalItem portalItem) {
    this(createCoreFromPortalItem(portalItem), true);
    // Stored after this() because the delegated constructor cannot take it; keeping the caller's
    // instance means getPortalItem returns it without converting the native item.
    mPortalItem = portalItem;
  }

  /**
   * Creates a ServiceGeodatabase from a portal item with the given session type.
   *
   * @param portalItem PortalItem instance representing the feature service
   * @param sessionType FeatureServiceSessionType representing the type of session
   */
  public ServiceGeodatabase(PortalItem portalItem, FeatureServiceSessionType sessionType) {
    this(createCoreFromPortalItemWithSessionType(portalItem, sessionType), true);
    mPortalItem = portalItem;
  }

  /**
   * Creates a ServiceGeodatabase from a portal item with the given version name.
   *
   * @param portalItem PortalItem instance representing the feature service
   * @param versionName name of the geodatabase version to use
   */
  public ServiceGeodatabase(PortalItem portalItem, String versionName) {
    this(createCoreFromPortalItemWithVersion(portalItem, versionName), true);
    mPortalItem = portalItem;
  }

  /**
   * Creates a ServiceGeodatabase from a portal item with the given version name and session type.
   *
   * @param portalItem PortalItem instance representing the feature service
   * @param versionName name of the geodatabase version to use
   * @param sessionType FeatureServiceSessionType representing the type of session
   */
  public ServiceGeodatabase(PortalItem portalItem, String versionName,
      FeatureServiceSessionType sessionType) {
    this(createCoreFromPortalItemWithVersionAndSessionType(portalItem, versionName, sessionType),
        true);
    mPortalItem = portalItem;
  }

  /**
   * Creates a ServiceGeodatabase for the feature service at the given URL with the given session
   * type.
   *
   * @param url string value representing the url of the feature service
   * @param sessionType FeatureServiceSessionType representing the type of session
   */
  public ServiceGeodatabase(String url, FeatureServiceSessionType sessionType) {
    // A null version name here means the native constructor that takes only the URL and session
    // type.
    this(createCoreFromUrlWithSessionType(url, null, sessionType), true);
  }

  /**
   * Creates a ServiceGeodatabase for the feature service at the given URL with the given version
   * name and session type.
   *
   * @param url string value representing the url of the feature service
   * @param versionName name of the geodatabase version to use, may be null
   * @param sessionType FeatureServiceSessionType representing the type of session
   */
  public ServiceGeodatabase(String url, String versionName, FeatureServiceSessionType sessionType) {
    this(createCoreFromUrlWithSessionType(url, versionName, sessionType), true);
  }

  /**
   * Creates a ServiceGeodatabase for the feature service at the given URL.
   *
   * @param url string value representing the url of the feature service
   */
  public ServiceGeodatabase(String url) {
    this(createCoreFromUrl(url, null), true);
  }

  /**
   * The cache flag separates public construction, which registers in the cache, from wrapInternal,
   * which builds a throwaway wrapper the cache never sees.
   */
  private ServiceGeodatabase(CoreServiceGeodatabase coreServiceGeodatabase, boolean cache) {
    super();
    mCoreServiceGeodatabase = coreServiceGeodatabase;
    // Loading and load listeners are delegated; the load callback is given this wrapper so load
    // events refer to it.
    mLoadableInner = new LoadableDelegate(this, coreServiceGeodatabase, new LoadCallback(1, this));
    if (cache) {
      WRAPPER_CACHE.register(this, coreServiceGeodatabase);
    }
  }

  private static ServiceGeodatabase wrapInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
    return new ServiceGeodatabase(coreServiceGeodatabase, false);
  }

  /**
   * Returns a fresh wrapper on every call, so two calls for the same native object give two
   * distinct instances and neither is found by createFromInternal.
   */
  public static ServiceGeodatabase createUncached(CoreServiceGeodatabase coreServiceGeodatabase) {
    return wrapInternal(coreServiceGeodatabase);
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Applies all current local edits to the remote feature service.
   *
   * @return the list of results describing the edits for each feature table
   * @see #hasLocalEdits()
   */
  public ListenableFuture<List<FeatureTableEditResult>> applyEditsAsync() {
    return new CoreTaskFuture<List<FeatureTableEditResult>>(
        mCoreServiceGeodatabase.applyEditsAsync()) {
      @Override
      public List<FeatureTableEditResult> convertResult(CoreElement r) {
        return JniValueConverter.toJavaObject(r);
      }
    };
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Closes the service geodatabase.
   *
   * @return a future that completes when the service geodatabase has been closed
   */
  public ListenableFuture<Void> closeAsync() {
    return new CoreTaskFuture<Void>(mCoreServiceGeodatabase.closeAsync()) {
      @Override
      public Void convertResult(CoreElement r) {
        return null;
      }
    };
  }

  /**
   * Creates a new geodatabase version with the given parameters. The ownership of the returned
   * version is set from the user name of the current credential, if there is one.
   *
   * @param newVersion parameters defining the new version to be created in the geodatabase
   * @return a future providing information about the created version
   * @see #getVersionName()
   * @see #switchVersionAsync(String)
   */
  public ListenableFuture<ServiceVersionInfo> createVersionAsync(ServiceVersionParameters newVersion) {
    ArgumentChecks.checkNotNull(newVersion, "newVersion");
    return new CoreTaskFuture<ServiceVersionInfo>(
        mCoreServiceGeodatabase.createVersionAsync(newVersion.getInternal())) {
      @Override
      public ServiceVersionInfo convertResult(CoreElement r) {
        // Ownership is not part of the native result; it is applied here from the credential held
        // at completion time, not at call time.
        ServiceVersionInfo serviceVersionInfo = ServiceVersionInfo.createFromInternal(r.getServiceVersionInfo());
        applyOwnership(serviceVersionInfo);
        return serviceVersionInfo;
      }
    };
  }

  /**
   * Obtains a list of the geodatabase versions in the service geodatabase. The ownership of each
   * version is set from the user name of the current credential, if there is one.
   *
   * @return a future providing the list of geodatabase versions
   */
  public ListenableFuture<List<ServiceVersionInfo>> fetchVersionsAsync() {
    return new CoreTaskFuture<List<ServiceVersionInfo>>(
        mCoreServiceGeodatabase.fetchVersionsAsync()) {
      @Override
      public List<ServiceVersionInfo> convertResult(CoreElement r) {
        // Every version in the list gets ownership applied; an empty list is returned unchanged.
        List<ServiceVersionInfo> serviceVersionInfosList = JniValueConverter.toJavaObject(r);
        for (ServiceVersionInfo versionInfo : serviceVersionInfosList) {
          applyOwnership(versionInfo);
        }
        return serviceVersionInfosList;
      }
    };
  }

  /**
   * Obtains an observable list of the feature tables connected to this service geodatabase.
   *
   * @return observable list of connected tables to this geodatabase
   * @see #undoLocalEditsAsync()
   */
  public ListenableList<ServiceFeatureTable> getConnectedTables() {
    // Built once on first access and then reused, so listeners added to the returned list stay
    // attached across calls.
    if (mConnectedFeatureTables == null) {
      mConnectedFeatureTables = new ObservableCoreArrayList<>(null, mCoreServiceGeodatabase.getConnectedTables());
    }
    return mConnectedFeatureTables;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the default geodatabase version name in the target feature service.
   *
   * @return the default geodatabase version name
   */
  public String getDefaultVersionName() {
    return mCoreServiceGeodatabase.getDefaultVersionName();
  }

  public CoreServiceGeodatabase getInternal() {
    return mCoreServiceGeodatabase;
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
   * Gets the portal item associated with the service geodatabase.
   *
   * @return a portal item instance associated with the service geodatabase
   */
  public PortalItem getPortalItem() {
    // Lazily converted from the native item when none was given at construction; the result is
    // cached, including when constructed from a URL.
    if (mPortalItem == null) {
      mPortalItem = CoreEnumConverter.toPortalItem(mCoreServiceGeodatabase.getPortalItem());
    }
    return mPortalItem;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets information for the ArcGIS feature service being accessed.
   *
   * @return the content of the service information resource as ArcGISFeatureServiceInfo
   */
  public ArcGISFeatureServiceInfo getServiceInfo() {
    // Cached on first call; later changes on the native side are not picked up by this wrapper.
    if (mArcGISFeatureServiceInfo == null) {
      mArcGISFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreServiceGeodatabase.getServiceInfo());
    }
    return mArcGISFeatureServiceInfo;
  }

  /**
   * Gets the current type of session.
   *
   * @return the FeatureServiceSessionType of the service geodatabase
   */
  public FeatureServiceSessionType getSessionType() {
    return CoreEnumConverter.toPublicSessionType(mCoreServiceGeodatabase.getSessionType());
  }

  /**
   * Obtains a ServiceFeatureTable for the specified layer ID. If the table has no credential, the
   * credential of this service geodatabase is assigned to it.
   *
   * @param layerId a long value identifying the layer ID in the feature service
   * @return a service feature table
   */
  public ServiceFeatureTable getTable(long layerId) {
    // Each call builds a table wrapper through its own factory; the geodatabase credential is
    // copied only if the table has none, so a credential already set on the table wins.
    ServiceFeatureTable serviceFeatureTable = ServiceFeatureTable.createFromInternal(
        mCoreServiceGeodatabase.getTable(layerId));
    if (serviceFeatureTable.getCredential() == null && mCredential != null) {
      serviceFeatureTable.setCredential(mCredential);
    }
    return serviceFeatureTable;
  }

  @Override
  public String getUri() {
    return mCoreServiceGeodatabase.getUrl();
  }

  /**
   * Gets the geodatabase version name activated for the service geodatabase.
   *
   * @return the geodatabase version name currently associated with the service geodatabase
   * @see #switchVersionAsync(String)
   */
  public String getVersionName() {
    return mCoreServiceGeodatabase.getVersionName();
  }

  /**
   * Determines whether or not there are any local edits that have not been applied.
   *
   * @return true if service geodatabase has local edits that need to be applied otherwise false.
   * @see #applyEditsAsync()
   */
  public boolean hasLocalEdits() {
    return mCoreServiceGeodatabase.hasLocalEdits();
  }

  /**
   * Gets whether or not the feature service supports branch versioning.
   *
   * @return true if service geodatabase supports branch versioning otherwise false.
   */
  public boolean isSupportsBranchVersioning() {
    return mCoreServiceGeodatabase.getSupportsBranchVersioning();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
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
  public void setCredential(Credential credential) {
    // Stored only on the wrapper; it is read by getTable and by ownership marking, not passed to
    // the native object here.
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the session type for the service geodatabase.
   *
   * @param sessionType the FeatureServiceSessionType for the service geodatabase
   */
  public void setSessionType(FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    mCoreServiceGeodatabase.setSessionType(CoreEnumConverter.toCoreSessionType(sessionType));
  }

  /**
   * Sets the active geodatabase version.
   *
   * @param versionName the version name to set
   * @return a future that completes when the version has been switched
   * @see #getVersionName()
   * @see #createVersionAsync(ServiceVersionParameters)
   * @see #fetchVersionsAsync()
   */
  public ListenableFuture<Void> switchVersionAsync(String versionName) {
    // The null check happens before the native call; an empty name is not rejected here.
    ArgumentChecks.checkNotNull(versionName, "versionName");
    return new CoreTaskFuture<Void>(mCoreServiceGeodatabase.switchVersionAsync(versionName)) {
      @Override
      public Void convertResult(CoreElement r) {
        return null;
      }
    };
  }

  /**
   * Discards all local edits to the geodatabase.
   *
   * @return a future that completes when the local edits have been discarded
   * @see #hasLocalEdits()
   */
  public ListenableFuture<Void> undoLocalEditsAsync() {
    return new CoreTaskFuture<Void>(mCoreServiceGeodatabase.undoLocalEditsAsync()) {
      @Override
      public Void convertResult(CoreElement r) {
        return null;
      }
    };
  }

  private static CoreServiceGeodatabase createCoreFromPortalItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreServiceGeodatabase(portalItem.getInternal());
  }

  private static CoreServiceGeodatabase createCoreFromPortalItemWithSessionType(
      PortalItem portalItem, FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    return new CoreServiceGeodatabase(portalItem.getInternal(), CoreEnumConverter.toCoreSessionType(sessionType));
  }

  private static CoreServiceGeodatabase createCoreFromPortalItemWithVersion(PortalItem portalItem,
      String versionName) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(versionName, "versionName");
    return new CoreServiceGeodatabase(portalItem.getInternal(), versionName);
  }

  private static CoreServiceGeodatabase createCoreFromPortalItemWithVersionAndSessionType(
      PortalItem portalItem, String versionName, FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(versionName, "versionName");
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    return new CoreServiceGeodatabase(portalItem.getInternal(), versionName,
        CoreEnumConverter.toCoreSessionType(sessionType));
  }

  private static CoreServiceGeodatabase createCoreFromUrl(String url, String versionName) {
    ArgumentChecks.checkNotEmpty(url, "serviceUrl");
    // Version name null selects the URL-only native constructor; an empty string is passed through
    // as a version name.
    return (versionName != null) ? new CoreServiceGeodatabase(url, versionName)
        : new CoreServiceGeodatabase(url);
  }

  private static CoreServiceGeodatabase createCoreFromUrlWithSessionType(String url,
      String versionName, FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    return (versionName == null)
        ? new CoreServiceGeodatabase(url, CoreEnumConverter.toCoreSessionType(sessionType))
        : new CoreServiceGeodatabase(url, versionName,
            CoreEnumConverter.toCoreSessionType(sessionType));
  }

  /**
   * Returns null for null input; otherwise the cached wrapper, creating and caching one if absent.
   */
  public static ServiceGeodatabase createFromInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
    return (coreServiceGeodatabase == null) ? null
        : WRAPPER_CACHE.getOrCreate(coreServiceGeodatabase);
  }

  // Marks the version as owned when its name starts with the current credential's user name.
  private void applyOwnership(ServiceVersionInfo versionInfo) {
    // Without a credential or user name the owner flag is left untouched, not set to false.
    String currentUser = mCredential != null ? mCredential.getUsername() : null;
    if (currentUser != null) {
      // The name is split on literal dots; for example, with user "jsmith", "jsmith.edits" is
      // owned and "other.edits" is not. A name with no dot is compared whole.
      String[] versionNameParts = versionInfo.getName().split("\\.");
      // split always returns at least one element for a non-empty name, but an input of only dots
      // yields an empty array, which this guard skips.
      if (versionNameParts.length > 0) {
        boolean owner = currentUser.equals(versionNameParts[0]);
        versionInfo.setOwner(owner);
      }
    }
  }

  private void dispatchRequest(CoreRequest request) {
    mRequestHandler.execute(request, this);
  }

  private void handleRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  /**
   * Static entry point so code outside this class can apply the same ownership rule using this
   * geodatabase's credential.
   */
  public static void updateOwnership(ServiceGeodatabase serviceGeodatabase, ServiceVersionInfo versionInfo) {
    serviceGeodatabase.applyOwnership(versionInfo);
  }

  // Routes a core request to the request handler of the given geodatabase.
  public static void forwardRequest(ServiceGeodatabase serviceGeodatabase, CoreRequest request) {
    serviceGeodatabase.handleRequest(request);
  }
}
