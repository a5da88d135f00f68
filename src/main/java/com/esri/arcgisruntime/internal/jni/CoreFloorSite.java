/*
 * Wraps a native floor site behind a long handle and exposes its facilities, geometry, name and
 * site id through static native calls. Instances are adopted via fromHandle, and the handle is
 * released once from finalize; text arrives as UTF-8 bytes and is decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorSite implements InstanceIdentifiable {

  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle yields null rather than an empty wrapper, so callers must null-check.
   */
  public static CoreFloorSite fromHandle(long handle) {
    if (handle != 0) {
      CoreFloorSite item = new CoreFloorSite();
      long oldHandle = item.handle;
      if (oldHandle != 0) {
        nativeDestroy(oldHandle);
      }
      item.handle = handle;
      return item;
    } else {
      return null;
    }
  }

  private final AtomicBoolean mDisposed;

  private volatile Long mInstanceId;

  public CoreFloorSite() {
    mDisposed = new AtomicBoolean(false);
  }

  private void dispose() {
    // Only the first call destroys the native handle; zeroing it afterwards makes getHandle report
    // 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetFacilities(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native byte[] nativeGetSiteId(long handle);

  public CoreArray getFacilities() {
    return CoreArray.fromHandle(nativeGetFacilities(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Cached after the first native call, so later calls skip native code.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public long getHandle() {
    return handle;
  }

  public String getName() {
    // A null array gives a null name; otherwise the bytes are decoded as UTF-8, and getSiteId does
    // the same.
    byte[] name = nativeGetName(getHandle());
    if (name != null) {
      try {
        return new String(name, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, e);
      }
    } else {
      return null;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorSite.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public String getSiteId() {
    byte[] siteId = nativeGetSiteId(getHandle());
    if (siteId != null) {
      try {
        return new String(siteId, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, e);
      }
    } else {
      return null;
    }
  }
}
