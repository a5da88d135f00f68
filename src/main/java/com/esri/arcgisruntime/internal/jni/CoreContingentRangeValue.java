/*
 * Wraps a native contingent value that holds a range, with its minimum and maximum returned as
 * CoreElement objects. CoreContingentValue.fromHandle builds it when the native object type is
 * CONTINGENTRANGEVALUE.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreContingentRangeValue extends CoreContingentValue {

  public static CoreContingentRangeValue fromHandle(long handle) {
    CoreContingentRangeValue coreContingentRangeValue = null;

    // Handle 0 yields null.
    if (handle != 0) {
      coreContingentRangeValue = new CoreContingentRangeValue();

      // Dispose of the native handle if it has already been created.
      if (coreContingentRangeValue.nativeHandle != 0) {
        CoreContingentValue.nativeDestroy(coreContingentRangeValue.nativeHandle);
      }

      coreContingentRangeValue.nativeHandle = handle;
    }

    return coreContingentRangeValue;
  }

  public CoreElement getMaxValue() {

    // Each bound is fetched from native separately and wrapped through CoreElement.fromHandle.
    long coreElementHandle = nativeGetMaxValue(getHandle());
    return CoreElement.fromHandle(coreElementHandle);
  }

  public CoreElement getMinValue() {

    long coreElementHandle = nativeGetMinValue(getHandle());
    return CoreElement.fromHandle(coreElementHandle);
  }

  // Empty constructor.
  private CoreContingentRangeValue() {

  }

  // Static native methods
  private static native long nativeGetMaxValue(long handle);

  private static native long nativeGetMinValue(long handle);

}
