/*
 * Wraps a native CoreImageFrame as a loadable remote resource. Every load method and listener
 * forwards to an internal loadable helper built over the same core object. Extent and
 * quadrilateral are converted from the core object on first access and cached. Credential and
 * request configuration are only stored and returned here. Core requests that arrive through the
 * static a(h, CoreRequest) are passed to a request handler together with this frame.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import unnamed.ImageFrameLoader;

/**
 * Native ImageFrame.
 */
public final class h
        implements Loadable, RemoteResource {
    private final CoreImageFrame mCoreImageFrame;
    /**
     * Owns load status, the error and the listeners; it is built with an ImageFrameLoader that is
     * given this frame.
     */
    private final com.esri.arcgisruntime.internal.loadable.c mLoadableInner;
    /**
     * Handles core requests for this frame through b(CoreRequest).
     */
    private final com.esri.arcgisruntime.internal.requestable.a mRequestHandler =
            new com.esri.arcgisruntime.internal.requestable.a();

    private Credential mCredential;
    private Envelope mExtent;
    private Polygon mQuadrilateral;
    private RequestConfiguration mRequestConfiguration;

    public h(CoreImageFrame coreImageFrame) {
        mCoreImageFrame = coreImageFrame;
        mLoadableInner = new com.esri.arcgisruntime.internal.loadable.c(this, mCoreImageFrame,
                new ImageFrameLoader(4, this));
    }

    public CoreImage a() {
        return mCoreImageFrame.getImage();
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    public Envelope b() {
        if (mExtent == null) {
            // Converted once; later calls return the same Envelope, even if the core extent
            // changes.
            mExtent = Envelope.createFromInternal(mCoreImageFrame.getExtent());
        }
        return mExtent;
    }

    public CoreImageFrame c() {
        return mCoreImageFrame;
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    public Polygon d() {
        if (mQuadrilateral == null) {
            // Cached after the first call in the same way as the extent.
            mQuadrilateral = Polygon.createFromInternal(mCoreImageFrame.getQuadrilateral());
        }
        return mQuadrilateral;
    }

    @Override
    public Credential getCredential() {
        return mCredential;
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
        return mCoreImageFrame.getURI();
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

    @Override
    public void setCredential(Credential credential) {
        // Stored only; nothing in this class passes it to the core frame.
        mCredential = credential;

    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    private void a(CoreRequest coreRequest) {
        b(coreRequest);
    }

    /**
     * Static entry that lets outside code route a core request into the private handler chain a →
     * b.
     */
    public static void a(h frame, CoreRequest coreRequest) {
        frame.a(coreRequest);
    }

    private void b(CoreRequest request) {
        // The frame itself is passed as the remote resource the request belongs to.
        mRequestHandler.a(request, this);
    }
}
