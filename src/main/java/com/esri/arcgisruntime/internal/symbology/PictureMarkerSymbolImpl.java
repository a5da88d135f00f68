/*
 * Wraps a native picture marker symbol so that it can be loaded asynchronously and can fetch its
 * image. Loading is handed to a LoadableDelegate, which calls back with each CoreRequest the
 * native symbol raises. That callback runs through delegateRequest, processRequest and
 * dispatchRequest. Remote URIs go to the RequestRunner, and all others go to a RequestImageLoader
 * that is given the optional image converter. Size and opacity setters check their argument before
 * writing to the native symbol, while the credential and request configuration live only in Java
 * fields.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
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
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;

import unnamed.ArgumentChecks;
import unnamed.MessageFormatter;

public final class PictureMarkerSymbolImpl extends MarkerSymbol
	implements Loadable, RemoteResource
{

	/**
	 * Owns the load status, load error and listeners; every Loadable method here just forwards to
	 * it.
	 */
	private final LoadableDelegate mLoadableInner;

	/**
	 * Each instance has its own runner, which is used only for URIs that StringUtils reports as
	 * remote.
	 */
	private final RequestRunner mRequestHandler; 

	private final CorePictureMarkerSymbol mCorePictureMarkerSymbol;

	/**
	 * Held only on the Java side; nothing in this class passes it to the native symbol.
	 */
	private Credential mCredential;

	private RequestConfiguration mRequestConfiguration;

        /**
         * Stays null unless the converter constructor was used, so URL-built symbols hand a null
         * converter to RequestImageLoader.
         */
        private ImageToByteConverter mImageToRawByteConverter;

        /**
         * Tags the native symbol with "raw" plus the converter's hash code; for example, a
         * converter whose hash is 42 gives the URI "raw42".
         */
        private static CorePictureMarkerSymbol createCoreSymbol(ImageToByteConverter imageToByteConverter) {
            if (imageToByteConverter != null) {
                return new CorePictureMarkerSymbol("raw" + imageToByteConverter.hashCode());
            }
            else {
                ArgumentChecks.throwIllegalArgument("Parameter imageToByteConverter must not be null");
                return null;
            }
        }

	/**
	 * Decides where the image bytes come from: remote URIs are fetched by the shared runner with
	 * this object passed along, and any other URI is read by a new RequestImageLoader built for
	 * that one request.
	 */
	private void dispatchRequest(CoreRequest coreRequest)
	{
		if (StringUtils.isRemoteUrl(coreRequest.getUri()))
		{
			mRequestHandler.execute(coreRequest, this);
		}
                else
                {
                    RequestImageLoader loader = new RequestImageLoader(coreRequest, mImageToRawByteConverter);
                    loader.execute();
                }
	}

	/**
	 * The lambda captures this, so requests raised by the delegate reach this object's
	 * dispatchRequest; configuration and converter are still null at this point.
	 */
	public PictureMarkerSymbolImpl(CorePictureMarkerSymbol corePictureMarkerSymbol)
	{
		super(corePictureMarkerSymbol);
		
		this.mRequestHandler = new RequestRunner();

		this.mLoadableInner = new LoadableDelegate(this,
				corePictureMarkerSymbol, request -> delegateRequest(this, request));
		this.mCorePictureMarkerSymbol = corePictureMarkerSymbol;
	}

	public PictureMarkerSymbolImpl(String url)
	{
            this(url, null);
	}

	/**
	 * The URL is checked for emptiness inside createCoreSymbolFromUrl before the native symbol
	 * exists, and the configuration is assigned only after the chained constructor returns.
	 */
	public PictureMarkerSymbolImpl(String url, RequestConfiguration mRequestConfiguration)
    {
		this(createCoreSymbolFromUrl(url));
		this.mRequestConfiguration = mRequestConfiguration;
	}
        
        public PictureMarkerSymbolImpl(ImageToByteConverter imageToRawByteConverter)
        {
                // createCoreSymbol rejects a null converter before the field below is ever set.
                this(createCoreSymbol(imageToRawByteConverter));
                this.mImageToRawByteConverter = imageToRawByteConverter;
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

	@Override
	public void cancelLoad()
	{
		mLoadableInner.cancelLoad();
	}

	public CoreImage getImage()
	{
		return mCorePictureMarkerSymbol.getImage();
	}

	@Override
	public Credential getCredential()
	{
		return mCredential;
	}

	public float getHeight()
	{
		return mCorePictureMarkerSymbol.getHeight();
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

	public float getOpacity()
	{
		return mCorePictureMarkerSymbol.getOpacity();
	}

	@Override
	public RequestConfiguration getRequestConfiguration()
	{
		return mRequestConfiguration;
	}

	@Override
    public String getUri()
	{
		return mCorePictureMarkerSymbol.getUri();
	}



	public float getWidth()
	{
		return mCorePictureMarkerSymbol.getWidth();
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

	public void setHeight(float height)
	{
		// Only negative values are rejected: 0 is accepted, and NaN is too, because any comparison
		// with NaN is false.
		if (!(height < 0.0F))
		{
			mCorePictureMarkerSymbol.setHeight(height);
		}
		else
		{
			ArgumentChecks.throwIllegalArgument("Height can't be less than 0.");
		}
	}

	public void setOpacity(float opacity)
	{
		// Both bounds are inclusive, so 0.0 and 1.0 are stored while 1.01 throws before the native
		// value changes.
		checkOpacityRange(opacity, "opacity");
		mCorePictureMarkerSymbol.setOpacity(opacity);
	}

	@Override
	public void setRequestConfiguration(RequestConfiguration mRequestConfiguration)
	{
		this.mRequestConfiguration = mRequestConfiguration;
	}

	public void setWidth(float width)
	{
		if (!(width < 0.0F))
		{
			mCorePictureMarkerSymbol.setWidth(width);
		}
		else
		{
			ArgumentChecks.throwIllegalArgument("Width can't be less than 0.");
		}
	}

	/**
	 * Create a MultilayerPointSymbol from this MarkerSymbol
	 */
	public MultilayerPointSymbol toMultilayerSymbol()
	{
		// The conversion happens natively, and the result is wrapped as a new public
		// MultilayerPointSymbol.
		return MultilayerPointSymbol.createFromInternal(mCorePictureMarkerSymbol.toMultilayerSymbol());
	}

	private void processRequest(CoreRequest coreRequest)
	{
		dispatchRequest(coreRequest);
	}

        private static CorePictureMarkerSymbol createCoreSymbolFromUrl(String url)
		{
			ArgumentValidator.checkNotEmpty(url, "url");
			return new CorePictureMarkerSymbol(url);
		}

	/**
	 * Returns null for null input; otherwise each call makes a new wrapper, so two calls on one
	 * native symbol give separate credential and configuration state.
	 */
	public static PictureMarkerSymbolImpl fromCoreSymbol(CorePictureMarkerSymbol symbol)
	{
		if (symbol != null)
		{
			return new PictureMarkerSymbolImpl(symbol);
		}

		return null;
	}

	// Rejects values outside the range 0 to 1.
	private static void checkOpacityRange(float opacity, String name)
	{
		// NaN fails both comparisons and therefore passes this check.
		if (opacity < 0.0F || opacity > 1.0F)
		{
			String message = MessageFormatter.concat("Parameter ", name, " is out of range");
			ArgumentChecks.throwIllegalArgument(message);
		}
	}

	/**
	 * Static entry point that the delegate's lambda calls; it reaches the private processRequest
	 * on the given instance.
	 */
	public static void delegateRequest(PictureMarkerSymbolImpl loadableImpl, CoreRequest request)
	{
		loadableImpl.processRequest(request);
	}
}
