/*
 * Wraps a native portal info object and exposes its license info. The public constructor builds it
 * from a JSON string, and the no-argument constructor leaves it empty. dispose, reached from
 * finalize, destroys the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalInfo
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public CorePortalInfo(String portalInfoJSON) {
    // Parsing happens in the native layer; the handle it returns is stored unchanged.
    nativeHandle = nativeCreateWithJSON(portalInfoJSON);
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if(getHandle() != 0) 
        CorePortalInfo.nativeDestroy(getHandle());

      nativeHandle = 0;
    }
  }
  
  public long getHandle() {
    return nativeHandle;
  }

  public CoreLicenseInfo getLicenseInfo()
  {
    long result = nativeGetLicenseInfo(getHandle());
    
    return CoreLicenseInfo.a(result);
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
      System.err.println("Error - exception thrown in finalizer of CorePortalInfo.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  /**
   * Leaves nativeHandle at 0, so getLicenseInfo passes 0 to the native call and dispose skips
   * destruction.
   */
  public CorePortalInfo() {}
  
  protected long nativeHandle;

  private static native long nativeCreateWithJSON(String portalInfoJSON);

  public static native void nativeDestroy(long handle);

  private static native long nativeGetLicenseInfo(long handle);

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
