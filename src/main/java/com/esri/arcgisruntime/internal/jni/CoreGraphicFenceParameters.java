package com.esri.arcgisruntime.internal.jni;

/**
 * Fence parameters built from graphics, a buffer distance or both; the native handle lives in the
 * inherited handle.
 */
public class CoreGraphicFenceParameters
  extends CoreFenceParameters
{
  private static native long nativeCreateWithBufferDistance(double bufferDistance);
  
  private static native long nativeCreateWithGraphics(long graphicsHandle);
  
  private static native long nativeCreateWithGraphicsAndBufferDistance(long graphicsHandle, double bufferDistance);
  
  private static native long nativeGetGraphics(long handle);
  
  /**
   * Adopts an existing native handle through the private constructor; handle 0 gives null.
   */
  public static CoreGraphicFenceParameters fromHandle(long handle)
  {
    if (handle != 0L)
    {
      CoreGraphicFenceParameters parameters = new CoreGraphicFenceParameters();
      // The private constructor leaves handle at 0, so this destroy does not run today.
      if (parameters.handle != 0L) {
        CoreFenceParameters.nativeDestroy(parameters.handle);
      }
      parameters.handle = handle;
      return parameters;
    }
    return null;
  }
  
  public CoreVector getGraphics()
  {
    return CoreVector.b(nativeGetGraphics(getHandle()));
  }
  
  private CoreGraphicFenceParameters() {}
  
  public CoreGraphicFenceParameters(double bufferDistance)
  {
    this.handle = nativeCreateWithBufferDistance(bufferDistance);
  }
  
  public CoreGraphicFenceParameters(CoreArray graphics)
  {
    // A null graphics array is passed to native code as handle 0.
    this.handle = nativeCreateWithGraphics(graphics != null ? graphics.c() : 0L);
  }
  
  public CoreGraphicFenceParameters(CoreArray graphics, double bufferDistance)
  {
    this.handle = nativeCreateWithGraphicsAndBufferDistance(graphics != null ? graphics.c() : 0L, bufferDistance);
  }
}
