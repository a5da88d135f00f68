package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for a native field definition. Each setter writes straight through to the native object.
 */
public class CoreFieldDescription {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  /**
   * Construct by String and FieldType
   */
  public CoreFieldDescription(String name, FieldType fieldType) {
    super();

    // fieldType must not be null, since getValue is called on it. The name is passed unchecked.
    handle = nativeCreateWithNameAndType(name, fieldType.getValue());
  }

  private void dispose() {
    // The atomic flag guards against a double destroy if dispose is reached more than once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());

      }
      // Zeroing the handle means that after disposal, getters pass 0 to native code instead of a
      // stale pointer.
      handle = 0;
    }
    return;
  }

  /**
   * Get the alias of the field
   */
  public String getAlias() {
    String returnValue = null;
    // A null result means there is no alias, and null is returned as is. Any bytes are decoded as
    // UTF-8.
    byte[] returnValueBytes = nativeGetAlias(getHandle());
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
   * Get the domain name of this field
   */
  public String getDomainName() {
    String returnValue = null;
    // Same decoding rule as the alias: null stays null, and otherwise the bytes are read as UTF-8.
    byte[] returnValueBytes = nativeGetDomainName(getHandle());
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
   * Get the editable state of this field
   */
  public boolean isEditable() {
    return nativeGetEditable(getHandle());
  }

  /**
   * Get the type of this field
   */
  public FieldType getFieldType() {
    // Converts the native int code back to the FieldType enum.
    return FieldType.fromValue(nativeGetFieldType(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors are caught so the finalizer thread never sees an exception. super.finalize runs in
      // all cases.
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFieldDescription.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Get the length of this field
   */
  public int getLength() {
    // Returns the raw native length. No conversion or bounds are applied here.
    return nativeGetLength(getHandle());
  }

  /**
   * Get the name of this field
   */
  public String getName() {
    String returnValue = null;
    // Null bytes mean the name is absent. Otherwise the bytes are decoded as UTF-8.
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
   * Get the nullable state of this field
   */
  public boolean isNullable() {
    return nativeGetNullable(getHandle());
  }

  /**
   * Creates and returns a CoreFieldDescription instance wrapping the provided peer handle
   */
  public static CoreFieldDescription wrap(long nativeHandle) {
    // A zero handle maps to null. The public no-arg constructor leaves the handle at 0, so the
    // destroy below is skipped.
    if (nativeHandle != 0) {
      CoreFieldDescription instance = new CoreFieldDescription();
      if (instance.handle != 0) {
        CoreFieldDescription.nativeDestroy(instance.handle);
      }
      instance.handle = nativeHandle;
      return instance;
    }
    else return null;
  }

  /**
   * Set the alias of the field
   */
  public void setAlias(String alias) {
    nativeSetAlias(getHandle(), alias);
  }

  /**
   * Set the editable state of this field
   */
  public void setEditable(boolean editable) {
    nativeSetEditable(getHandle(), editable);
  }

  /**
   * Set the domain name of this field
   */
  public void setDomainName(String domainName) {
    nativeSetDomainName(getHandle(), domainName);
  }

  /**
   * Set the type of this field
   */
  public void setFieldType(FieldType fieldType) {
    // A null fieldType throws NullPointerException before the native call.
    nativeSetFieldType(getHandle(), fieldType.getValue());
  }

  /**
   * Set the length of this field
   */
  public void setLength(int length) {
    // The length is passed straight through. Checking its range is left to native code.
    nativeSetLength(getHandle(), length);
  }

  /**
   * Set the nullable state of this field
   */
  public void setNullable(boolean nullable) {
    nativeSetNullable(getHandle(), nullable);
  }

  /**
   * Set the name of this field
   */
  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  private static native long nativeCreateWithNameAndType(String name, int fieldTypeConstant);

  /**
   * Destroys native CoreFieldDescription instance
   */
  public static native void nativeDestroy(long nativeHandle);

  private static native byte[] nativeGetAlias(long handle);

  private static native byte[] nativeGetDomainName(long handle);

  private static native boolean nativeGetEditable(long handle);

  private static native int nativeGetFieldType(long handle);

  private static native int nativeGetLength(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native boolean nativeGetNullable(long handle);

  private static native void nativeSetAlias(long handle, String alias);

  private static native void nativeSetDomainName(long handle, String domainName);

  private static native void nativeSetEditable(long handle, boolean value);

  private static native void nativeSetFieldType(long handle, int value);

  private static native void nativeSetLength(long handle, int length);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetNullable(long handle, boolean value);

  /**
   * Leaves the handle at 0. Native calls made before a handle is assigned receive 0.
   */
  public CoreFieldDescription() {
  }
}
