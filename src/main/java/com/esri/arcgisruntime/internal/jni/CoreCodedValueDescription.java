/*
 * Wraps a native coded value description, which pairs a name with a CoreElement value. The name
 * goes to native as a Java string and comes back as UTF-8 bytes that are decoded here; the value
 * goes as the element's native handle. The native object is destroyed once, from the finalizer,
 * since dispose is private.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCodedValueDescription {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Ensures the native destroy runs at most once, even if release is attempted again or
   * concurrently.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Sets the flag first, then destroys any nonzero handle and zeroes the field, so later calls see
   * no native object.
   */
  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  public long getHandle() {
    return nativeHandle;
  }

  public static CoreCodedValueDescription fromHandle(long handle) {
    CoreCodedValueDescription coreCodedValueDescription = null;

    if (handle != 0) {
      // The public empty constructor creates no native object, so nativeHandle is still 0 and the
      // destroy step is skipped before the handle is adopted.
      coreCodedValueDescription = new CoreCodedValueDescription();

      // Dispose of the native handle if it has already been created.
      if (coreCodedValueDescription.nativeHandle != 0) {
        nativeDestroy(coreCodedValueDescription.nativeHandle);
      }

      coreCodedValueDescription.nativeHandle = handle;
    }

    return coreCodedValueDescription;
  }

  public String getName() {

    byte[] utf8Bytes = nativeGetName(getHandle());
    String objectString = null;
    // A null byte array from native means no name and yields null.
    if (utf8Bytes != null) {
      try {
        objectString = new String(utf8Bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return objectString;
  }

  public CoreElement getValue() {

    long coreElementHandle = nativeGetValue(getHandle());
    // The element handle returned by native is wrapped through CoreElement.fromHandle.
    return CoreElement.fromHandle(coreElementHandle);
  }

  @Override
  public void finalize() throws Throwable {

    try {
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreCodedValueDescription.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Empty constructor.
  public CoreCodedValueDescription() {

  }

  public void setName(String name) {

    nativeSetName(getHandle(), name);
  }

  public void setValue(CoreElement value) {

    // Set the value.
    long nativeObjectHandle = 0;
    // A null value is sent to native as handle 0.
    if (value != null) {
      nativeObjectHandle = value.getHandle();
    }
    nativeSetValue(getHandle(), nativeObjectHandle);
  }

  public CoreCodedValueDescription(String name, CoreElement value) {

    // Use the value object.
    long valueHandle = 0;
    // As in setValue, a null value becomes handle 0, while the name string is passed unchanged.
    if (value != null) {
      valueHandle = value.getHandle();
    }
    nativeHandle = nativeCreateWithNameAndValue(name, valueHandle);
  }

  // Static native methods
  private static native void nativeSetValue(long handle, long coreElementHandle);

  private static native void nativeSetName(long handle, String name);

  private static native long nativeGetValue(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeCreateWithNameAndValue(String name, long value);

  public static native void nativeDestroy(long handle);

}
