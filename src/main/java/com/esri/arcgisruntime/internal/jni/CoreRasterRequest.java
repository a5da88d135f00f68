package com.esri.arcgisruntime.internal.jni;

public class CoreRasterRequest extends CoreRequest
{
  private CoreRasterRequest() {}

  /**
   * The handle is freed through CoreRequest.nativeDestroy, since the request is stored in the base
   * class field.
   */
  public static CoreRasterRequest fromHandle(long handle) {

    CoreRasterRequest ret = null;
    if (handle != 0)
    {
      ret = new CoreRasterRequest();
      if (ret.a_3 != 0)
        CoreRequest.nativeDestroy(ret.a_3);

      ret.a_3 = handle;
    }

    return ret;
  }
}
