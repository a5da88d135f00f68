/*
 * Wraps a native floor facility, exposing its id, name, geometry, levels and containing site, plus
 * an instance id for identity. The getters read from the held handle, decoding strings from UTF-8
 * and wrapping child handles. The instance id is fetched from native code once and then cached.
 * wrap adopts an existing handle, and finalize frees it once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorFacility implements InstanceIdentifiable {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Null means the id has not been fetched yet. Marking the field volatile makes a stored id
   * visible to other threads.
   */
  private volatile Long mInstanceId = null;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private void dispose() {
    // Only the first call, the one that flips the flag, destroys the peer and zeroes the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());

      }
      handle = 0;
    }
    return;
  }

  /**
   * Get the Id of the Facility. This value is sometimes null.
   */
  public String getFacilityId() {
    String returnValue = null;
    byte[] returnValueBytes = nativeGetFacilityId(getHandle());
    // The facility id can be absent. In that case null bytes give a null string rather than an
    // empty one.
    if (returnValueBytes != null) {
      try {
        return new String(returnValueBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    else {
      return returnValue;
    }
  }

  /**
   * Get the geometry of the Facility
   */
  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // For example, if native code reports 42, the first call stores 42 and later calls return it
    // without a native call. Two threads making the first call together may each fetch the id, and
    // the last write stays.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Get the floor levels within a facility
   */
  public CoreArray getLevels() {
    return CoreArray.fromHandle(nativeGetLevels(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorFacility.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Get the name of the facility.
   */
  public String getName() {
    String returnValue = null;
    byte[] returnValueBytes = nativeGetName(getHandle());
    if (returnValueBytes != null) {
      try {
        return new String(returnValueBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    else {
      return returnValue;
    }
  }

  /**
   * Get the Site that contains the Facility.
   */
  public CoreFloorSite getSite() {
    // CoreFloorSite.fromHandle turns the site handle into a wrapper, so how a zero handle is
    // treated follows that method.
    return CoreFloorSite.fromHandle(nativeGetSite(getHandle()));
  }

  /**
   * Creates and returns a CoreFloorFacility instance wrapping the provided peer handle
   */
  public static CoreFloorFacility wrap(long nativeHandle) {
    if (nativeHandle != 0) {
      // Zero yields null. Otherwise the fresh wrapper takes ownership of the given handle.
      CoreFloorFacility instance = new CoreFloorFacility();
      if (instance.handle != 0) {
        CoreFloorFacility.nativeDestroy(instance.handle);
      }
      instance.handle = nativeHandle;
      return instance;
    }
    else return null;
  }

  /**
   * Destroys native CoreFloorFacility instance
   */
  public static native void nativeDestroy(long nativeHandle);

  private static native byte[] nativeGetFacilityId(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetLevels(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetSite(long handle);
}
