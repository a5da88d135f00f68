/*
 * Typed wrapper over a native request handle. It is created only through fromHandle, because its
 * only constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRasterRequest extends CoreRequest
{
  private CoreRasterRequest() {}

  public static CoreRasterRequest fromHandle(long handle) {

    CoreRasterRequest ret = null;
    if (handle != 0)
    {
      ret = new CoreRasterRequest();
      if (ret.handle != 0)
        CoreRequest.nativeDestroy(ret.handle);

      ret.handle = handle;
    }

    return ret;
  }
}
