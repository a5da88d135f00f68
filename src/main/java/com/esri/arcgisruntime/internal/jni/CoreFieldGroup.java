/*
 * Wraps a native field group that Java can only read: the group's name, its fields in their stored
 * order, its contingencies, and whether editing is restrictive. Each getter reads from the held
 * handle and wraps any child handle it gets back. wrap adopts an existing handle, and finalize
 * frees it once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFieldGroup {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private void dispose() {
    // The first call flips the flag from false to true and destroys the peer. Later calls see true
    // and do nothing, so dispose frees the handle at most once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());

      }
      handle = 0;
    }
    return;
  }

  /**
   * Get the contingencies
   */
  public CoreArray getContingencies() {
    // CoreArray.fromHandle wraps the child handle, and this class does not fix what the array
    // holds.
    return CoreArray.fromHandle(nativeGetContingencies(getHandle()));
  }

  /**
   * Get the fields in their predefined order stored in the instance
   */
  public CoreArray getFields() {
    return CoreArray.fromHandle(nativeGetFields(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Returns true if feature editing is restricted, false otherwise
   */
  public boolean isEditingRestrictive() {
    return nativeGetIsEditingRestrictive(getHandle());
  }

  /**
   * Get the name of the field group
   */
  public String getName() {
    String returnValue = null;
    // The name comes back as bytes decoded as UTF-8, and null bytes give a null name.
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

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFieldGroup.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Creates and returns a CoreFieldGroup instance wrapping the provided peer handle
   */
  public static CoreFieldGroup wrap(long nativeHandle) {
    if (nativeHandle != 0) {
      // The new wrapper holds handle 0 until the given handle is stored. From then on, its
      // finalizer owns that handle.
      CoreFieldGroup instance = new CoreFieldGroup();
      if (instance.handle != 0) {
        CoreFieldGroup.nativeDestroy(instance.handle);
      }
      instance.handle = nativeHandle;
      return instance;
    }
    else return null;
  }

  /**
   * Destroys native CoreFieldGroup instance
   */
  public static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetContingencies(long handle);

  private static native long nativeGetFields(long handle);

  private static native boolean nativeGetIsEditingRestrictive(long handle);

  private static native byte[] nativeGetName(long handle);
}
