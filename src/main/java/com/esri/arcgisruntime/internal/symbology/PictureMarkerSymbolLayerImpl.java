/*
 * Wraps a native picture marker symbol layer so that it can load its image asynchronously, using
 * the same delegate and request-routing pattern as the picture marker symbol. LoadableDelegate
 * raises CoreRequests, which delegateRequest passes through processRequest to dispatchRequest.
 * Remote URIs go to the RequestRunner, and local ones go to a RequestImageLoader that never gets a
 * converter. Color reads and writes pass straight to the native layer, and getCoreLayer exposes
 * that same native object.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ArgumentValidator;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

public final class PictureMarkerSymbolLayerImpl implements Loadable, RemoteResource
{

	/**
	 * Holds the load state and listeners, and all Loadable calls forward here.
	 */
	private final LoadableDelegate mLoadableInner;

	private final CorePictureMarkerSymbolLayer mCorePictureMarkerSymbolLayer;

	/**
	 * Kept only in this field; nothing in this class hands it to the native layer.
	 */
	private Credential mCredential;

	private RequestConfiguration mRequestConfiguration;

	/**
	 * One runner per layer instance, used only for remote URIs.
	 */
	private final RequestRunner mRequestHandler; 

	public PictureMarkerSymbolLayerImpl(CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer)
	{

		this.mRequestHandler = new RequestRunner();

		// The lambda captures this so that each native request is routed back to this instance's
		// dispatchRequest.
		this.mLoadableInner = new LoadableDelegate(this,
				corePictureMarkerSymbolLayer, request -> delegateRequest(this, request));
		this.mCorePictureMarkerSymbolLayer = corePictureMarkerSymbolLayer;
	}

	public PictureMarkerSymbolLayerImpl(String uri)
	{
		// createCoreLayer rejects an empty URI before any native layer is created.
		this(createCoreLayer(uri));
	}

	@Override
	public void addDoneLoadingListener(Runnable listener)
	{
		mLoadableInner.addDoneLoadingListener(listener);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener listener)
	{
		mLoadableInner.addLoadStatusChangedListener(listener);
	}

	public CoreColor getColor()
	{
		return mCorePictureMarkerSymbolLayer.getColor();
	}

	@Override
	public void cancelLoad()
	{
		mLoadableInner.cancelLoad();
	}

	@Override
	public Credential getCredential()
	{
		return mCredential;
	}

	@Override
	public ArcGISRuntimeException getLoadError()
	{
		return mLoadableInner.getLoadError();
	}

	@Override
	public LoadStatus getLoadStatus()
	{
		return mLoadableInner.getLoadStatus();
	}

	@Override
	public RequestConfiguration getRequestConfiguration()
	{
		return mRequestConfiguration;
	}

    public CoreImage getImage()
	{
		return mCorePictureMarkerSymbolLayer.getImage();
	}

	@Override
    public String getUri()
	{
		return mCorePictureMarkerSymbolLayer.getUri();
	}

	@Override
	public void loadAsync()
	{
		mLoadableInner.loadAsync();
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable listener)
    {
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener)
	{
		return mLoadableInner.removeLoadStatusChangedListener(listener);
	}

	@Override
	public void retryLoadAsync()
	{
		mLoadableInner.retryLoadAsync();
	}

	@Override
	public void setCredential(Credential credential)
	{
		mCredential = credential;
	}

	/**
	 * No check is made here, so whatever the caller passes, null included, goes to the native
	 * layer unchanged.
	 */
	public void setColor(CoreColor coreColor)
	{
		mCorePictureMarkerSymbolLayer.setColor(coreColor);
	}

	@Override
	public void setRequestConfiguration(RequestConfiguration mRequestConfiguration)
	{
		this.mRequestConfiguration = mRequestConfiguration;
	}

	/**
	 * A null layer gives null; otherwise a fresh wrapper is made per call, each with its own
	 * credential and configuration fields.
	 */
	public static PictureMarkerSymbolLayerImpl fromCoreLayer(CorePictureMarkerSymbolLayer layer)
	{
		if (layer != null)
		{
			return new PictureMarkerSymbolLayerImpl(layer);
		}

		return null;
	}

	private void processRequest(CoreRequest coreRequest)
	{
		dispatchRequest(coreRequest);
	}

	/**
	 * URIs that StringUtils does not treat as remote are read by a RequestImageLoader given a null
	 * converter, since this class has no converter to supply.
	 */
	private void dispatchRequest(CoreRequest coreRequest)
	{
		if (StringUtils.isRemoteUrl(coreRequest.getUri()))
		{
			mRequestHandler.execute(coreRequest, this);
		}
                else
                {
                    RequestImageLoader loader = new RequestImageLoader(coreRequest, null);
                    loader.execute();
                }
	}

	private static CorePictureMarkerSymbolLayer createCoreLayer(String uri)
	{
		ArgumentValidator.checkNotEmpty(uri, "uri");
		return new CorePictureMarkerSymbolLayer(uri);
	}

	/**
	 * Returns the wrapped instance itself, so changes made through it affect this layer.
	 */
	public CorePictureMarkerSymbolLayer getCoreLayer()
	{
		return mCorePictureMarkerSymbolLayer;
	}

	/**
	 * Static entry point for the delegate's lambda; it forwards to the private processRequest.
	 */
	public static void delegateRequest(PictureMarkerSymbolLayerImpl loadableImpl, CoreRequest request)
	{
		loadableImpl.processRequest(request);
	}
}
