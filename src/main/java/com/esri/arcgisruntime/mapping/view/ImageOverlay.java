package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreImageOverlay;
import com.esri.arcgisruntime.internal.util.f;

/**
 * An image overlay on a GeoView.
 */
public final class ImageOverlay {

  /**
   * Every getter and setter of this overlay goes through this core object.
   */
  private final CoreImageOverlay mCoreImageOverlay;
  private ImageFrame mImageFrame;
  private Envelope mExtent;

  /**
   * Creates an ImageOverlay without an ImageFrame.
   */
  public ImageOverlay() {
    this.mCoreImageOverlay = new CoreImageOverlay();
  }

  /**
   * Creates a new ImageOverlay with a defined imageFrame.
   *
   * @param imageFrame The image to be rendered as an ImageFrame
   */
  public ImageOverlay(ImageFrame imageFrame) {
    f.b(imageFrame, "imageFrame");
    this.mCoreImageOverlay = new CoreImageOverlay(imageFrame.getInternal());
    // The frame passed in is cached, so getImageFrame returns this same instance without
    // rewrapping.
    this.mImageFrame = imageFrame;
  }

  /**
   * Creates a {@code ImageOverlay} from a coreImageOverlay.
   *
   * @param coreImageOverlay The instance of a coreImageOverlay used as a base for the newly created
   *     ImageOverlay.
   * @return An instance of ImageOverlay which shares the same internal state as the
   *     coreImageOverlay.
   */
  public static ImageOverlay createFromInternal(CoreImageOverlay coreImageOverlay) {
    // Unlike the other createFromInternal methods, this one does not return null for a null
    // argument; the private constructor checks the argument instead.
    return new ImageOverlay(coreImageOverlay);
  }

  /**
   * Gets the geographical Envelope of the image.
   *
   * @return The Envelope of the image.
   */
  public Envelope getExtent() {

    // create the extent if not already available
    if (this.mExtent == null) {
      // The extent is read from the core object once per frame; later calls return the cached
      // Envelope until the frame is set again.
      this.mExtent = Envelope.createFromInternal(this.mCoreImageOverlay.getExtent());
    }
    return this.mExtent;
  }

  /**
   * Gets the image's imageFrame.
   *
   * @return The imageFrame of the image.
   */
  public ImageFrame getImageFrame() {

    if (this.mImageFrame == null) {
      // Only called when no frame is cached. If the core object has no frame, null is returned and
      // the next call reads the core again.
      this.mImageFrame = ImageFrame.createFromInternal(mCoreImageOverlay.getImageFrame());
    }
    return this.mImageFrame;
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return The CoreImageOverlay wrapped by this instance of ImageOverlay.
   */
  public CoreImageOverlay getInternal() {
    return this.mCoreImageOverlay;
  }

  /**
   * Gets the opacity of the ImageOverlay.
   *
   * @return The opacity.
   */
  public float getOpacity() {
    return this.mCoreImageOverlay.getOpacity();
  }

  /**
   * Gets if the image overlay is visible.
   *
   * @return Boolean indicating if the image overlay is visible.
   */
  public boolean isVisible() {
    return this.mCoreImageOverlay.isVisible();
  }

  /**
   * Sets the ImageFrame for the ImageOverlay.
   *
   * @param imageFrame The ImageFrame describing the image to be rendered, may be null
   */
  public void setImageFrame(ImageFrame imageFrame) {
    // The core object and the cached frame are updated together, so getImageFrame returns the
    // instance set here. Null clears both.
    this.mCoreImageOverlay.setImageFrame(imageFrame == null ? null : imageFrame.getInternal());
    this.mImageFrame = imageFrame;
    this.mExtent = null;
  }

  /**
   * Sets the opacity for the ImageOverlay.
   *
   * @param opacity the new opacity
   */
  public void setOpacity(float opacity) {
    this.mCoreImageOverlay.setOpacity(opacity);
  }

  /**
   * Sets if the ImageOverlay is visible.
   *
   * @param visible Boolean value describing if the ImageOverlay is visible.
   */
  public void setVisible(boolean visible) {
    this.mCoreImageOverlay.setVisible(visible);
  }

  /**
   * Constructs an ImageOverlay using the defined coreImageOverlay.
   *
   * @param coreImageOverlay An instance of the internal class which the newly created
   *     ImageOverlay will share the same internal state as.
   */
  private ImageOverlay(CoreImageOverlay coreImageOverlay) {
    // The core argument is checked here, because createFromInternal calls this constructor without
    // checking it.
    f.b(coreImageOverlay, "coreImageOverlay");
    this.mCoreImageOverlay = coreImageOverlay;
  }
}
