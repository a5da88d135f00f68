/*
 * Wraps a native tier group through a long handle, exposing its name, a cached instance id, the
 * full tier collection as a CoreArray, and lookup of a single tier by name. Native results are
 * wrapped by the matching fromHandle, and CoreUtilityTier.fromHandle returns null for a zero
 * handle, so getTier yields null when the native lookup returns zero. Lifetime follows the
 * adopt-then-dispose-once pattern: fromHandle takes the handle and finalize calls dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTierGroup
  implements InstanceIdentifiable
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle;

  private volatile Long mInstanceId = null;

  public static native void nativeDestroy(long handle);

  private void dispose()
  {
    if ((!this.mDisposed.compareAndSet(false, true)) || 
      (getHandle() == 0L)) {
      return;
    }

    nativeDestroy(getHandle());

    this.handle = 0L;
  }

  public long getHandle()
  {
    return this.handle;
  }

  private static native byte[] nativeGetName(long handle);

  /**
   * Name bytes are decoded as UTF-8, and a null array from the native side gives a null name.
   */
  public String getName()
  {
    String name = null;
    byte[] nameBytes = nativeGetName(getHandle());
    if (nameBytes != null) {
      try {
        name = new String(nameBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return name;
  }

  private static native long nativeGetInstanceId(long handle);

  @Override
  public Long getInstanceId()
  {
    // Read from native code only while the cache is empty; later calls return the same boxed
    // value.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return this.mInstanceId;
  }

  private static native long nativeGetTiers(long handle);

  public CoreArray getTiers()
  {
    return CoreArray.fromHandle(nativeGetTiers(getHandle()));
  }

  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTierGroup.\n" + e.getMessage());

      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetTier(long handle, String tierName);

  /**
   * tierName is passed unchanged to native code; the returned handle goes through
   * CoreUtilityTier.fromHandle, so a zero handle gives null.
   */
  public CoreUtilityTier getTier(String tierName)
  {
    return CoreUtilityTier.fromHandle(nativeGetTier(getHandle(), tierName));
  }

  /**
   * The fresh wrapper's implicit constructor leaves handle at zero, so the destroy check finds
   * nothing before nativeHandle is adopted.
   */
  public static CoreUtilityTierGroup fromHandle(long nativeHandle)
  {
    CoreUtilityTierGroup wrappedObject = null;

    if (nativeHandle != 0L) {
      wrappedObject = new CoreUtilityTierGroup();

      if (wrappedObject.handle != 0L) {
        nativeDestroy(wrappedObject.handle);
      }

      wrappedObject.handle = nativeHandle;
    }

    return wrappedObject;
  }

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
