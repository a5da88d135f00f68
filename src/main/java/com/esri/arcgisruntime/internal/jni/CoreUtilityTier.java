/*
 * Wraps a native utility tier through a long handle, reading its name, rank, topology type,
 * instance id and two trace configurations via static native calls on that handle. Each getter
 * converts the native result: byte arrays are decoded as UTF-8, ints are mapped through fromValue,
 * and handles are wrapped by the target class's fromHandle. The handle is adopted in fromHandle
 * and released once by dispose when finalize runs.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTier
  implements InstanceIdentifiable
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle;

  /**
   * Cached result of getInstanceId; volatile so a value written by one thread is visible to the
   * others.
   */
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

  private static native long nativeGetDefaultTraceConfiguration(long handle);

  public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() { return CoreUtilityTraceConfiguration.fromHandle(nativeGetDefaultTraceConfiguration(getHandle())); }

  public long getHandle()
  {
    return this.handle;
  }

  @Override
  public Long getInstanceId()
  {
    // Fetched lazily on the first call and reused afterward; two threads racing here may both call
    // the native method, and the last write stands.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return this.mInstanceId;
  }

  private static native byte[] nativeGetName(long handle);

  /**
   * Returns null when the native side gives no bytes; UTF-8 is a charset every Java platform must
   * support, so the catch is not reached, but if it were, the error would be wrapped as an
   * ArcGISRuntimeException with the user-defined-failure code.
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

  private static native int nativeGetRank(long handle);

  public int getRank() { return nativeGetRank(getHandle()); }

  /**
   * Errors from dispose are printed rather than thrown so finalization is not cut short, and
   * super.finalize runs in every case.
   */
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTier.\n" + e.getMessage());

      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetInstanceId(long handle);

  private static native int nativeGetTopologyType(long handle);

  public CoreUtilityTierTopologyType getTopologyType() { return CoreUtilityTierTopologyType.fromValue(nativeGetTopologyType(getHandle())); }

  private static native long nativeGetTraceConfiguration(long handle);

  public CoreUtilityTraceConfiguration getTraceConfiguration()
  {
    return CoreUtilityTraceConfiguration.fromHandle(nativeGetTraceConfiguration(getHandle()));
  }

  /**
   * A zero handle returns null; otherwise the implicit constructor leaves handle at zero, so the
   * given handle is adopted without destroying anything first.
   */
  public static CoreUtilityTier fromHandle(long nativeHandle)
  {
    CoreUtilityTier wrappedObject = null;

    if (nativeHandle != 0L) {
      wrappedObject = new CoreUtilityTier();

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
