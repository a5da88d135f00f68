package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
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
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;

/**
 * A picture to be used as the fill for a polygon. The angle, transparency, and width can all be specified.
 */
public final class PictureFillSymbolImpl extends FillSymbol implements Loadable, RemoteResource {

  private CorePictureFillSymbol mCorePictureFillSymbol;
  private final LoadableDelegate mLoadableInner;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestRunner mRequestHandler = new RequestRunner();
  private ImageToByteConverter mImageToRawByteConverter;

  /**
   * Creates a new picture fill symbol from a file or URL. Use {@link #loadAsync()} to asynchronously
   * load the symbol, and then {@link #getLoadStatus()} to know when it is finished loading.
   *
   * @param url file path or URL of a picture
   *
   * @hide
   */
  public PictureFillSymbolImpl(String url) {
    this(createCoreFromUrl(url));
  }

  private static CorePictureFillSymbol createCoreFromUrl(String url) {
    // Rejects a null or empty url before the core symbol is created.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CorePictureFillSymbol(url);
  }
  /**
   * Constructor for internal use.
   *
   * @param coreSymbol core instance of this symbol
   */
  public PictureFillSymbolImpl(CorePictureFillSymbol coreSymbol) {
    super(coreSymbol);
    // The delegate calls loadRequest when the core asks for image bytes during loading, so remote
    // and local fetches both start here.
    mLoadableInner = new LoadableDelegate(this, coreSymbol, s -> loadRequest(s));
    this.mCorePictureFillSymbol = coreSymbol;
  }

  private void fetchImageData(CoreRequest request) {
    final String path = request.getUri(); // uri
    // Remote URLs go through the request runner with this symbol as the RemoteResource, so its
    // credential and request configuration apply. Local paths skip both.
    if (StringUtils.isRemoteUrl(path)) {
      mRequestHandler.execute(request, this);
      return;
    }

    // Now we know that path will be a local file or resource
    RequestImageLoader loader = new RequestImageLoader(request, mImageToRawByteConverter);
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

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Gets the angle for the picture fill symbol. This angle defines the picture's rotation in degrees.
   *
   * @return the angle for the picture fill symbol
   */
  public double getAngle() {
    return mCorePictureFillSymbol.getAngle();
  }

  /**
   * Gets the credential that used to save the image resource with.
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the height, in device-independent pixels, specified for the picture fill symbol.
   *
   * @return the height specified for the picture fill symbol
   */
  public float getHeight() {
    return mCorePictureFillSymbol.getHeight();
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
   * Gets the opacity of the picture fill symbol, as a value between 0.0 and 1.0, with 1.0 being fully opaque.
   *
   * @return the opacity of the picture fill symbol, as a value between 0.0 and 1.0, with 1.0 being fully opaque
   */
  public float getOpacity() {
    return mCorePictureFillSymbol.getOpacity();
  }

  /**
   * Gets the RequestConfiguration object that was set to configure REST requests.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the scale of the picture in the x-direction. The value must be greater than 0.
   *
   * @return the scale of the picture in the x-direction. The value must be greater than 0
   */
  public double getScaleX() {
    return mCorePictureFillSymbol.getScaleX();
  }

  /**
   * Gets the scale of the picture in the y-direction. The value must be greater than 0.
   *
   * @return the scale of the picture in the y-direction. The value must be greater than 0
   */
  public double getScaleY() {
    return mCorePictureFillSymbol.getScaleY();
  }

  /**
   * Gets the URI of the picture, if associated with this instance.
   */
  @Override
  public String getUri() {
    return mCorePictureFillSymbol.getUri();
  }

  /**
   * Gets the width, in device-independent pixels, specified for the picture fill symbol.
   *
   * @return the width, in device-independent pixels, specified for the picture fill symbol
   */
  public float getWidth() {
    return mCorePictureFillSymbol.getWidth();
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
   * Sets the angle for the picture fill symbol, which is a rotation angle in degrees.
   *
   * @param angle the angle to set which is a rotation angle in degrees
   */
  public void setAngle(double angle) {
    mCorePictureFillSymbol.setAngle(angle);
  }

  /**
   * Sets the credential that will be used to save the image resource with.
   *
   * @param credential credential used to save or export the image resource
   */
  @Override
  public void setCredential(Credential credential) {
    // Only stored on this wrapper and never passed to the core symbol.
    this.mCredential = credential;
  }

  /**
   * Sets the height, in device-independent pixels, to specify for the picture fill symbol.
   *
   * @param height the height, in device-independent pixels, to specify for the picture fill symbol
   */
  public void setHeight(float height) {
    // Negative heights throw, while zero is allowed. Width follows the same rule.
    ArgumentChecks.checkNotNegative(height, "height");
    mCorePictureFillSymbol.setHeight(height);
  }

  /**
   * Sets the opacity of the picture fill symbol, as a value between 0.0 and 1.0, with 1.0 being fully opaque.
   *
   * @param opacity the opacity to set, as a value between 0.0 and 1.0, with 1.0 being fully opaque
   */
  public void setOpacity(float opacity) {
    // Opacity is checked inclusively: 0.0 and 1.0 are accepted, anything outside throws.
    ArgumentChecks.checkInRange(opacity, "opacity", 0.0, 1.0);
    mCorePictureFillSymbol.setOpacity(opacity);
  }

  /**
   * Sets a RequestConfiguration object to configure REST requests.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Only stored here. It is read by RequestRunner for remote image requests.
    this.mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the scale of the picture in the x-direction passed as parameter. The value must be greater than zero.
   *
   * @param scaleX the scale of the picture in the x-direction. Passed value must be greater than zero
   */
  public void setScaleX(double scaleX) {
    // Zero is rejected because the scale has to be strictly greater than 0. The same holds for
    // scaleY.
    ArgumentChecks.checkPositive(scaleX, "scaleX");
    mCorePictureFillSymbol.setScaleX(scaleX);
  }

  /**
   * Sets the scale of the picture in the y-direction passed as parameter. The value must be greater than zero.
   *
   * @param scaleY the scale of the picture in the y-direction. Passed value must be greater than zero
   */
  public void setScaleY(double scaleY) {
    ArgumentChecks.checkPositive(scaleY, "scaleY");
    mCorePictureFillSymbol.setScaleY(scaleY);
  }

  /**
   * Sets the width, in device-independent pixels, to specify for the picture fill symbol.
   *
   * @param width the width, in device-independent pixels, to specify for the picture fill symbol
   */
  public void setWidth(float width) {
    ArgumentChecks.checkNotNegative(width, "width");
    mCorePictureFillSymbol.setWidth(width);
  }

  /**
   * Returns a MultilayerPolygonSymbol equivalent to the PictureFillSymbol.
   *
   * @return a MultilayerPolygonSymbol equivalent to the PictureFillSymbol
   */
  public MultilayerPolygonSymbol toMultilayerSymbol() {
    return MultilayerPolygonSymbol.createFromInternal(mCorePictureFillSymbol.toMultilayerSymbol());
  }

  private void loadRequest(final CoreRequest coreRequest) {
    fetchImageData(coreRequest);
  }

  /**
   * A null core object gives null, so callers can wrap optional core symbols directly.
   */
  public static PictureFillSymbolImpl fromInternal(CorePictureFillSymbol coreSymbol) {
    return coreSymbol != null ? new PictureFillSymbolImpl(coreSymbol) : null;
  }

  public CoreImage getCoreImage() {
    return mCorePictureFillSymbol.getImage();
  }
}
