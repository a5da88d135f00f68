/*
 * Base wrapper for native fence parameters: it owns a native handle, exposes the buffer distance
 * and object type, and frees the handle once when finalized. fromHandle reads the native object
 * type and picks the matching subclass wrapper. createFromGeoElement builds native parameters from
 * a geoelement and returns them through that same dispatch.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreFenceParameters {
  static {
    // Runs before any native method of this class or its subclasses is called, because class
    // initialization comes before static calls and construction.
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static CoreFenceParameters fromHandle(long handle) {
    if (handle != 0) {
      // For example, a handle whose native type is FEATUREFENCEPARAMETERS comes back as a
      // CoreFeatureFenceParameters that adopts the handle.
      ObjectType objectType = ObjectType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case FEATUREFENCEPARAMETERS: {
          return CoreFeatureFenceParameters.wrap(handle);
        }
        case GRAPHICFENCEPARAMETERS: {
          return CoreGraphicFenceParameters.fromHandle(handle);
        }
        case GRAPHICSOVERLAYFENCEPARAMETERS: {
          return CoreGraphicsOverlayFenceParameters.fromHandle(handle);
        }
        default: {
          // An unrecognised type is reported and null is returned. The handle is left unwrapped,
          // so nothing here frees it.
          ObjectTypeErrors.reportUnknownObjectType(objectType);
          return null;
        }
      }
    }
    else return null;
  }

  /**
   * Gets the buffer distance of the fence
   */
  public double getBufferDistance() {
    return nativeGetBufferDistance(getHandle());
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Returns object type of native object
   */
  public ObjectType getObjectType() {
    return ObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFenceParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Creates fence parameters from a geoelement and buffer distance
   */
  public static CoreFenceParameters createFromGeoElement(CoreElement geoElement, double bufferDistance) {
    // A null geoelement is sent as handle 0. The result is typed by its native object type, or is
    // null when the native call returns 0.
    return CoreFenceParameters.fromHandle(nativeCreateFromGeoElement(
        geoElement != null ? geoElement.getHandle() : 0,
        bufferDistance));
  }

  private static native long nativeCreateFromGeoElement(long geoElementHandle, double bufferDistance);

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());

      }
      handle = 0;
    }
    return;
  }

  /**
   * Destroys native CoreFenceParameters instance
   */
  public static native void nativeDestroy(long handle);

  private static native double nativeGetBufferDistance(long handle);

  private static native int nativeGetObjectType(long handle);

}
