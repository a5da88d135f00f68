/*
 * Wraps a native contingent value that holds a coded value, returned as a CoreCodedValue.
 * CoreContingentValue.fromHandle reaches this factory when the native object type is
 * CONTINGENTCODEDVALUE.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreContingentCodedValue extends CoreContingentValue {

  public static CoreContingentCodedValue fromHandle(long handle) {
    CoreContingentCodedValue coreContingentCodedValue = null;

    if (handle != 0) {
      // The private constructor relies on the base class's implicit one, so nativeHandle is still
      // 0 when the given handle is adopted.
      coreContingentCodedValue = new CoreContingentCodedValue();

      // Dispose of the native handle if it has already been created.
      if (coreContingentCodedValue.nativeHandle != 0) {
        CoreContingentValue.nativeDestroy(coreContingentCodedValue.nativeHandle);
      }

      coreContingentCodedValue.nativeHandle = handle;
    }

    return coreContingentCodedValue;
  }

  public CoreCodedValue getCodedValue() {

    long coreCodedValueHandle = nativeGetCodedValue(getHandle());
    return CoreCodedValue.fromHandle(coreCodedValueHandle);
  }

  // Empty constructor.
  private CoreContingentCodedValue() {

  }

  // Static native methods
  private static native long nativeGetCodedValue(long handle);

}
