package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

 /*
 * A class for creating a picture fill symbol layer, which is a fill symbol layer that is composed of a repeating image
 * texture.
 */
public final class PictureFillSymbolLayerImpl implements Loadable, RemoteResource {

  private final LoadableDelegate mLoadableInner;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final CorePictureFillSymbolLayer mCorePictureFillSymbolLayer;
  private final RequestRunner mRequestHandler = new RequestRunner();

  /**
   * Constructor for internal use.
   *
   * @param coreSymbolLayer core instance of this symbol layer
   */
  public PictureFillSymbolLayerImpl(CorePictureFillSymbolLayer coreSymbolLayer) {
    // The delegate routes the core's image requests to loadRequest. The core layer is assigned
    // after the delegate, but it is only read later, when a request arrives.
    mLoadableInner = new LoadableDelegate(this, coreSymbolLayer, r -> loadRequest(r));
    this.mCorePictureFillSymbolLayer = coreSymbolLayer;
  }

  /**
   * Creates a new PictureFillSymbolLayer from the given path or URL to the given image location.
   *
   * @param uri file path or URL of a picture
   *
   * @hide
   */
  public PictureFillSymbolLayerImpl(String uri) {
    this(createCoreLayer(uri));
  }

  private static CorePictureFillSymbolLayer createCoreLayer(String uri) {
    // Null or empty uris are rejected before the core layer exists.
    ArgumentChecks.checkNotEmpty(uri, "uri");
    return new CorePictureFillSymbolLayer(uri);
  }

  private void fetchImageData(CoreRequest request) {
    final String path = request.getUri(); // uri
    // Remote URLs use the request runner with this layer's credential and configuration, and
    // everything else is read locally.
    if (StringUtils.isRemoteUrl(path)) {
      mRequestHandler.execute(request, this);
      return;
    }

    // Now we know that path will be a local file or resource
    RequestImageLoader loader = new RequestImageLoader(request, null);
    loader.execute();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Gets the color of the image symbol layer.
   *
   * @return the color of the image symbol layer
   *
   * @hide
   */
  public CoreColor getColor(){
    return mCorePictureFillSymbolLayer.getColor();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Gets the credential that used to save the image resource with.
   */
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

  /**
   * Gets the RequestConfiguration object that was set to configure REST requests.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the URI of the picture.
   */
  @Override
  public String getUri() {
    return mCorePictureFillSymbolLayer.getUri();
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
   * Sets the credential that will be used to save the image resource with.
   *
   * @param credential credential used to save or export the image resource
   */
  @Override
  public void setCredential(Credential credential) {
    // Kept only on this wrapper and never forwarded to the core layer.
    this.mCredential = credential;
  }

  /**
   * Sets a RequestConfiguration object to configure REST requests.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  /**
   * Null input yields null and no wrapper is created.
   */
  public static PictureFillSymbolLayerImpl fromInternal(CorePictureFillSymbolLayer mCoreObject) {
    return mCoreObject != null ? new PictureFillSymbolLayerImpl(mCoreObject) : null;
  }

  private void loadRequest(final CoreRequest coreRequest) {
    fetchImageData(coreRequest);
  }

   public CoreImage getImage(){
     return  mCorePictureFillSymbolLayer.getImage();
  }

  /**
   * Sets the color of the image symbol layer.
   *
   * @param color the color to be set for the image symbol layer
   *
   * @hide
   */
  public void setColor(CoreColor color){
    mCorePictureFillSymbolLayer.setColor(color);
  }
  public CorePictureFillSymbolLayer getInternal() {
    return mCorePictureFillSymbolLayer;
  }
}
