/*
 * Wraps a native OGC feature service info object held by a long handle. It exposes the title and
 * description as UTF-8-decoded strings and the feature collection infos as a CoreArray. Instances
 * come from fromHandle, which CoreOGCFeatureService.getServiceInfo uses. From then on the wrapper
 * owns the handle, and dispose, reached from finalize, destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides information about an OGC feature service endpoint.
 */
public class CoreOGCFeatureServiceInfo
{
  public String getDescription()
  {
    byte[] result = nativeGetDescription(getHandle());
    
    String ret;
    try
    {
      // Null bytes from the native layer give a null string; getTitle decodes the same way.
      ret = (result != null) ? (new String(result, "UTF-8")) : null;
    }
    catch (UnsupportedEncodingException e)
    {
      throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }

  public CoreArray getFeatureCollectionInfos()
  {
    long result = nativeGetFeatureCollectionInfos(getHandle());
    
    return CoreArray.c(result);
  }

  public long getHandle() {
    return nativeHandle;
  }

  public String getTitle()
  {
    byte[] result = nativeGetTitle(getHandle());
    
    String ret;
    try
    {
      ret = (result != null) ? (new String(result, "UTF-8")) : null;
    }
    catch (UnsupportedEncodingException e)
    {
      throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  private void dispose()
  {
    // compareAndSet lets only the first call destroy the native object; the handle is then zeroed.
    if (mDisposed.compareAndSet(false, true))
    {
      if(getHandle() != 0) 
        CoreOGCFeatureServiceInfo.nativeDestroy(getHandle());

      nativeHandle = 0;
    }
  }
  
  @Override
  public void finalize() throws Throwable
  {
    try
    {
      dispose();
    }
    catch(Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CoreOGCFeatureServiceInfo fromHandle(long handle) {

    CoreOGCFeatureServiceInfo ret = null;
    // A handle of 0 yields null rather than a wrapper, so getServiceInfo returns null when there
    // is no info object.
    if (handle != 0)
    {
      ret = new CoreOGCFeatureServiceInfo();
      if (ret.nativeHandle != 0)
        nativeDestroy(ret.nativeHandle);

      // From here on the wrapper owns the handle: dispose passes it to nativeDestroy when the
      // wrapper is finalized.
      ret.nativeHandle = handle;
    }

    return ret;
  }
  
  protected long nativeHandle;

  public static native void nativeDestroy(long handle);
  
  private static native byte[] nativeGetDescription(long handle);
  
  private static native long nativeGetFeatureCollectionInfos(long handle);
  
  private static native byte[] nativeGetTitle(long handle);

  /**
   * Initializes the runtime environment once, before any native method of this class runs.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
