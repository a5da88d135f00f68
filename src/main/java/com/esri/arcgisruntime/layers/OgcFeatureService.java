package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.m;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

/**
 * Represents an Open Geospatial Consortium (OGC) Feature Web service.
 */

public final class OgcFeatureService implements Loadable, RemoteResource {
    /**
     * Each service owns its own request handler, used for requests the core raises while loading
     * or querying.
     */
    private final com.esri.arcgisruntime.internal.requestable.a mRequestHandler =
            new com.esri.arcgisruntime.internal.requestable.a();
    private final CoreOGCFeatureService mCoreOGCFeatureService;
    /**
     * Parameter map backed by a core dictionary, so entries put here are seen by the native
     * service.
     */
    public static final class CustomParameterMap extends m<String, String> {
        public CustomParameterMap(CoreDictionary mCoreDictionary) {
            super(mCoreDictionary);
        }

        @Override
        public String put(String key, String value) {
            // Null keys are rejected before they reach the core dictionary; values are passed
            // through unchecked.
            f.a(key, "key");
            return super.put(key, value);
        }
    }
    private CustomParameterMap mCustomParameters;
    private OgcFeatureServiceInfo mOgcFeatureServiceInfo;
    private com.esri.arcgisruntime.internal.loadable.c mLoadableInner;
    private RequestConfiguration mRequestConfiguration = null;
    private Credential mCredential = null;

    /**
     * Creates an OgcFeatureService instance using a landing page endpoint.
     *
     * @param url the landing page endpoint of an OGC Feature Web service
     */
    public OgcFeatureService(String url) {
        this(createCoreService(url));
    }

    private OgcFeatureService(CoreOGCFeatureService coreOGCFeatureService) {
        mCoreOGCFeatureService = coreOGCFeatureService;
        // The loadable helper forwards core requests back through this service so its credential
        // and request configuration apply to them.
        mLoadableInner = new com.esri.arcgisruntime.internal.loadable.c(this, mCoreOGCFeatureService,
                request -> forwardRequestTo(this, request));
    }

    private static CoreOGCFeatureService createCoreService(String url) {
        // The URL is checked before the native service is created.
        f.a(url, "url");
        return new CoreOGCFeatureService(url);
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
     * Processes a request with this service's request handler.
     *
     * @param request request to process
     */
    private void processRequest(CoreRequest request) {

        mRequestHandler.a(request, this);
    }

    @Override
    public Credential getCredential() {

        return mCredential;
    }

    /**
     * Returns the custom parameters for requests made by the OGC feature service.
     *
     * @return custom parameter strings
     */
    public Map<String, String> getCustomParameters() {

        if (mCustomParameters == null) {
            // Built on first access and then reused, so every caller edits the same map.
            mCustomParameters = new CustomParameterMap(mCoreOGCFeatureService.getCustomParameters());
        }
        return mCustomParameters;
    }

    public static OgcFeatureService createFromInternal(CoreOGCFeatureService coreOGCFeatureService) {
        // Null maps to null; otherwise a new wrapper is created each time, with no cache, so two
        // calls give distinct objects.
        return coreOGCFeatureService != null ? new OgcFeatureService(coreOGCFeatureService) : null;
    }

    public CoreOGCFeatureService getInternal() {

        return mCoreOGCFeatureService;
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
     * Returns the {@link RequestConfiguration} the application can provide to customize network requests made from this
     * instance.
     *
     * @return RequestConfiguration
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {

        return mRequestConfiguration;
    }

    /**
     * Returns information about the OGC feature service.
     *
     * @return service information, or null if there is none
     */
    public OgcFeatureServiceInfo getServiceInfo() {

        if (mOgcFeatureServiceInfo == null) {
            // Cached on first call; a null from the core leaves the field null, so the core is
            // asked again on the next call, for example after loading finishes.
            mOgcFeatureServiceInfo = OgcFeatureServiceInfo.createFromInternal(mCoreOGCFeatureService.getServiceInfo());
        }

        return mOgcFeatureServiceInfo;
    }

    /**
     * Returns the URI string used to create this feature service.
     *
     * @return the URI string
     */
    @Override
    public String getUri() {

        return mCoreOGCFeatureService.getURL();
    }

    /**
     * Returns the URL string used to create this feature service.
     *
     * @return the URL string
     *
     * @deprecated Get the URI with {@link #getUri()}
     */
    @Deprecated
    public String getUrl() {
        // Same value as getUri.
        return mCoreOGCFeatureService.getURL();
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
     * Set a {@link Credential} instance to authenticate with the OGC feature service.
     */
    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Set a {@link RequestConfiguration} instance to customize network requests made from this instance.
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {

        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Routes the request onto the request handler that this service is bound to.
     * @param request the request to forward
     */
    public static void forwardRequestTo(OgcFeatureService service, CoreRequest request) {
        service.forwardRequest(request);
    }

    private void forwardRequest(CoreRequest request) {
         processRequest(request);
    }
}
