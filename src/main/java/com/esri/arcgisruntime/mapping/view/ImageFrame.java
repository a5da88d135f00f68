package com.esri.arcgisruntime.mapping.view;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.concurrent.c;
import com.esri.arcgisruntime.internal.concurrent.i;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.mapping.view.h;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.q;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

/**
 * An image frame for the source of ImageOverlay.
 */
public final class ImageFrame implements Loadable, RemoteResource {

  /**
   * All Loadable and RemoteResource calls are delegated to this object.
   */
  private final h mImageFrameImpl;
  /**
   * Holds the first non-null image returned by getImage.
   */
  private BitmapDrawable mBitmapDrawable;

  /**
   * Constructs an ImageFrame with the uri of an image with its coordinates represented
   * through an extent.
   *
   * @param uri The uri of the image.
   * @param extent The Envelope to describe the coordinates represented by the image.
   */
  public ImageFrame(String uri, Envelope extent) {
    f.a(uri, "uri");
    f.b(extent, "extent");
    CoreImageFrame coreImageFrame = new CoreImageFrame(uri, extent.getInternal());
    this.mImageFrameImpl = new h(coreImageFrame);
  }

  /**
   * Creates an ImageFrame from a BitmapDrawable and its represented coordinates that defined by an
   * Envelope.
   *
   * @param image The BitmapDrawable of the ImageFrame
   * @param extent The Envelope that describes the coordinates represented by the image
   * @return A new ImageFrame
   */
  public static ImageFrame createFromBitmap(BitmapDrawable image, Envelope extent) {
    // Wraps the bitmap in a native image before the frame is built from it.
    CoreImage coreImage = new CoreImage(q.a(image));
    CoreImageFrame coreImageFrame = new CoreImageFrame(coreImage, extent.getInternal());
    // The finally block runs on coreImage once the frame exists, whether or not wrapping succeeds,
    // so this method's own handle is dealt with on both paths.
    try {
      return new ImageFrame(new h(coreImageFrame));
    } finally {
      coreImage.a();
    }
  }

  /**
   * Creates an ImageFrame object from a BitmapDrawable and its represented coordinates on a
   * background thread. The coordinates are defined by a quadrilateral polygon.
   *
   * @param image The BitmapDrawable of the ImageFrame
   * @param quadrilateral The polygon that describes the coordinates represented by the image.
   * @return A ListenableFuture of type ImageFrame.
   */
  public static ListenableFuture<ImageFrame> createAsync(
      BitmapDrawable image, Polygon quadrilateral) {
    // Arguments are checked on the caller's thread, so bad input fails at once rather than inside
    // the returned future.
    f.b(image, "image");
    f.b(quadrilateral, "quadrilateral");
    // The work runs only after the future is submitted. The caller gets the future back right away
    // and waits for the ImageFrame through it.
    c<ImageFrame> future = new c<>(() -> ImageFrame.createFrameFromBitmap(image, quadrilateral));
    i.b().submit(future);
    return future;
  }

  /**
   * Constructs an ImageFrame with the uri of an image with its coordinates represented
   * through a quadrilateral polygon.
   *
   * @param uri The uri of the image.
   * @param quadrilateral The polygon the describes the coordinates represented by the image
   */
  public ImageFrame(String uri, Polygon quadrilateral) {
    f.a(uri, "uri");
    f.b(quadrilateral, "quadrilateral");
    CoreImageFrame coreImageFrame = new CoreImageFrame(uri, quadrilateral.getInternal());
    this.mImageFrameImpl = new h(coreImageFrame);
  }

  /**
   * Creates an ImageFrame from a BitmapDrawable and its represented coordinates defined by a
   * quadrilateral polygon.
   *
   * @param bitmapDrawable The BitmapDrawable of the ImageFrame
   * @param quadrilateral The polygon that describes the coordinates represented by the image.
   * @return A new ImageFrame
   */
  private static ImageFrame createFrameFromBitmap(
      BitmapDrawable bitmapDrawable, Polygon quadrilateral) {
    // Same order as createFromBitmap: the native image first, then the frame, then coreImage is
    // dealt with in finally.
    CoreImage coreImage = new CoreImage(q.a(bitmapDrawable));
    CoreImageFrame coreImageFrame = new CoreImageFrame(coreImage, quadrilateral.getInternal());
    try {
      return new ImageFrame(new h(coreImageFrame));
    } finally {
      coreImage.a();
    }
  }

  /**
   * Constructs an ImageFrame with the uri of an image.
   *
   * @param uri The uri of the image.
   */
  public ImageFrame(String uri) {
    f.a(uri, "uri");
    CoreImageFrame coreImageFrame = new CoreImageFrame(uri);
    mImageFrameImpl = new h(coreImageFrame);
  }

  /**
   * Creates an ImageFrame object from a BitmapDrawable and its represented coordinates defined by an
   * Envelope on a background thread.
   *
   * @param bitmapDrawable The BitmapDrawable of the ImageFrame
   * @param extent The Envelope that describes the coordinates represented by the image
   * @return A ListenableFuture of type ImageFrame.
   */
  public static ListenableFuture<ImageFrame> createAsync(BitmapDrawable bitmapDrawable, Envelope extent) {
    f.b(bitmapDrawable, "image");
    f.b(extent, "extent");
    // Arguments were checked above, before this task is queued.
    c<ImageFrame> future = new c<>(() -> ImageFrame.createFromBitmap(bitmapDrawable, extent));

    i.b().submit(future);
    return future;
  }

  /**
   * Every construction path ends by setting the implementation object, which is final.
   */
  private ImageFrame(h imageFrameImpl) {
    this.mImageFrameImpl = imageFrameImpl;
  }

  private ImageFrame(CoreImageFrame coreImageFrame) {
    this(new h(coreImageFrame));
  }

  /**
   * Creates an ImageFrame from a CoreImageFrame.
   *
   * @param coreImageFrame The internal object to wrap
   * @return An ImageFrame wrapping coreImageFrame, or null if coreImageFrame is null
   */
  public static ImageFrame createFromInternal(CoreImageFrame coreImageFrame) {
    // A null core frame gives null, for example when an overlay has no frame.
    if (coreImageFrame == null) {
      return null;
    }
    return new ImageFrame(coreImageFrame);
  }

  /**
   * Adds a Runnable to be called when the load is no longer in progress.
   *
   * @param runnable The runnable to be added
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mImageFrameImpl.addDoneLoadingListener(runnable);
  }

  /**
   * Adds a LoadStatusChangedListener to the ImageFrame.
   *
   * @param listener The LoadStatusChangedListener to be added
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mImageFrameImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Tries to cancel the loading of the ImageFrame.
   */
  @Override
  public void cancelLoad() {
    mImageFrameImpl.cancelLoad();
  }

  /**
   * Gets the credential of the ImageFrame.
   *
   * @return The credential of the ImageFrame.
   */
  @Override
  public Credential getCredential() {
    return mImageFrameImpl.getCredential();
  }

  /**
   * Gets the Envelope, that describes the coordinate space represented by the Image.
   *
   * @return The envelope of the Image.
   */
  public Envelope getExtent() {
    return mImageFrameImpl.b();
  }

  /**
   * Gets the BitmapDrawable of the ImageFrame. The first non-null result is cached.
   *
   * @param resources The resources used to create the BitmapDrawable
   * @return The stored Bitmap Image
   */
  public BitmapDrawable getImage(Resources resources) {
    // The image is converted only until a non-null result is returned; after that the same
    // drawable is returned, even if a later call passes different resources.
    if (mBitmapDrawable == null) {
      mBitmapDrawable = q.a(mImageFrameImpl.a(), resources);
    }
    return mBitmapDrawable;
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return The CoreImageFrame wrapped by this instance of ImageFrame.
   */
  public CoreImageFrame getInternal() {
    return mImageFrameImpl.c();
  }

  /**
   * Gets an error that may have been encountered during loading.
   *
   * @return An error if one occurred during loading, or null otherwise.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mImageFrameImpl.getLoadError();
  }

  /**
   * Gets the LoadStatus of the ImageFrame.
   *
   * @return One of the enum values in LoadStatus.
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mImageFrameImpl.getLoadStatus();
  }

  /**
   * Gets the polygon describing the image's coordinates.
   *
   * @return The quadrilateral of the image
   */
  public Polygon getQuadrilateral() {
    return mImageFrameImpl.d();
  }

  /**
   * Gets the RequestConfiguration of the ImageFrame.
   *
   * @return The RequestConfiguration of the ImageFrame.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mImageFrameImpl.getRequestConfiguration();
  }

  /**
   * Returns the uri location of the image data.
   *
   * @return The location of the image as a URI.
   */
  @Override
  public String getUri() {
    return mImageFrameImpl.getUri();
  }

  /**
   * Loads the ImageFrame so it can be used.
   */
  @Override
  public void loadAsync() {
    mImageFrameImpl.loadAsync();
  }

  /**
   * Removes a Runnable previously added as a DoneLoading listener to the ImageFrame.
   *
   * @param runnable The runnable to be removed
   * @return True if the runnable is successfully found and removed; false otherwise
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mImageFrameImpl.removeDoneLoadingListener(runnable);
  }

  /**
   * Removes a LoadStatusChangedListener previously added to the ImageFrame.
   *
   * @param listener The LoadStatusChangedListener to be removed
   * @return True if the listener is successfully found and removed; false otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mImageFrameImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Tries to load the ImageFrame again.
   */
  @Override
  public void retryLoadAsync() {
    mImageFrameImpl.retryLoadAsync();
  }

  /**
   * Sets the credential of the ImageFrame.
   *
   * @param credential A new Credential of the ImageFrame.
   */
  @Override
  public void setCredential(Credential credential) {
    mImageFrameImpl.setCredential(credential);
  }

  /**
   * Sets the RequestConfiguration of the ImageFrame.
   *
   * @param configuration A new RequestConfiguration of the ImageFrame.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration configuration) {
    mImageFrameImpl.setRequestConfiguration(configuration);
  }
}
