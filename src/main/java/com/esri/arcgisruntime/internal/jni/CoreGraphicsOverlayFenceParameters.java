/*
 * Creates or adopts a native fence-parameters object from a graphics overlay, optionally with a
 * buffer distance, and reads the overlay back through getGraphicsOverlay. Every handle is stored
 * in the inherited handle field.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Fence parameters backed by a graphics overlay, with an optional buffer distance; the handle is
 * kept in inherited handle.
 */
public class CoreGraphicsOverlayFenceParameters
  extends CoreFenceParameters
{
  private static native long nativeCreateWithGraphicsOverlay(long overlayHandle);
  
  private static native long nativeCreateWithGraphicsOverlayAndBufferDistance(long overlayHandle, double bufferDistance);
  
  private static native long nativeGetGraphicsOverlay(long handle);
  
  /**
   * Adopts a non-zero handle without creating a native object; a 0 handle gives null.
   */
  public static CoreGraphicsOverlayFenceParameters fromHandle(long handle)
  {
    if (handle != 0L)
    {
      CoreGraphicsOverlayFenceParameters parameters = new CoreGraphicsOverlayFenceParameters();
      if (parameters.handle != 0L) {
        CoreFenceParameters.nativeDestroy(parameters.handle);
      }
      parameters.handle = handle;
      return parameters;
    }
    return null;
  }
  
  public CoreGraphicsOverlay getGraphicsOverlay()
  {
    return CoreGraphicsOverlay.a(nativeGetGraphicsOverlay(getHandle()));
  }
  
  /**
   * Only fromHandle uses this constructor, and it stores the adopted handle right after.
   */
  private CoreGraphicsOverlayFenceParameters() {}
  
  /**
   * A null overlay sends 0 in place of the value from f().
   */
  public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay overlay)
  {
    this.handle = nativeCreateWithGraphicsOverlay(overlay != null ? overlay.f() : 0L);
  }
  
  public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay overlay, double bufferDistance)
  {
    // A null overlay likewise sends 0, and the buffer distance is passed through unchanged.
    this.handle = nativeCreateWithGraphicsOverlayAndBufferDistance(overlay != null ? overlay.f() : 0L, bufferDistance);
  }
}
