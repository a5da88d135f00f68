/*
 * Wraps a native floor-level object held as a long handle, reading its facility, geometry,
 * visibility, identifiers, names, level number and vertical order through static native calls that
 * take that handle. Instances come from fromHandle, which adopts a handle already produced
 * natively. The handle is freed once, when finalize calls dispose. Text crosses the boundary as
 * UTF-8 bytes and is decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorLevel implements InstanceIdentifiable {

  /**
   * Native pointer owned by this wrapper; zero means none, either never set or already released by
   * dispose.
   */
  protected long handle;

  static {
    // Runs when the class loads, so the runtime environment is set up before any native method
    // here is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle yields null rather than an empty wrapper, so callers must null-check the result.
   */
  public static CoreFloorLevel fromHandle(long handle) {
    if (handle != 0) {
      CoreFloorLevel item = new CoreFloorLevel();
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

  public CoreFloorLevel() {
    mDisposed = new AtomicBoolean(false);
  }

  private void dispose() {
    // Only the first call gets past the compare-and-set, so repeated or concurrent disposal
    // destroys the handle once; zeroing it afterwards makes getHandle return 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetFacility(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsVisible(long handle);

  private static native byte[] nativeGetLevelId(long handle);

  private static native int nativeGetLevelNumber(long handle);

  private static native byte[] nativeGetLongName(long handle);

  private static native byte[] nativeGetShortName(long handle);

  private static native int nativeGetVerticalOrder(long handle);

  private static native void nativeSetIsVisible(long handle, boolean isVisible);

  public CoreFloorFacility getFacility() {
    return CoreFloorFacility.wrap(nativeGetFacility(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Fetched from native code on the first call and cached in the volatile field; later calls
    // skip the native round trip.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public long getHandle() {
    return handle;
  }

  public boolean isVisible() {
    return nativeGetIsVisible(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorLevel.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public String getLevelId() {
    // A null array becomes a null string; otherwise the bytes are decoded as UTF-8, the same steps
    // the two name getters below use.
    byte[] levelId = nativeGetLevelId(getHandle());
    if (levelId != null) {
      try {
        return new String(levelId, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, e);
      }
    } else {
      return null;
    }
  }

  public int getLevelNumber() {
    return nativeGetLevelNumber(getHandle());
  }

  public String getLongName() {
    byte[] longName = nativeGetLongName(getHandle());
    if (longName != null) {
      try {
        return new String(longName, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, e);
      }
    } else {
      return null;
    }
  }

  public String getShortName() {
    byte[] shortName = nativeGetShortName(getHandle());
    if (shortName != null) {
      try {
        return new String(shortName, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, e);
      }
    } else {
      return null;
    }
  }

  public int getVerticalOrder() {
    return nativeGetVerticalOrder(getHandle());
  }

  /**
   * Writes straight through to the native object; no copy of the flag is kept on the Java side, so
   * isVisible reads it back from there.
   */
  public void setVisible(boolean isVisible) {
    nativeSetIsVisible(getHandle(), isVisible);
  }
}
