package com.esri.arcgisruntime.internal.jni;

public class CoreRangeDomainDescription extends CoreDomainDescription
{
  /**
   * Creates a range domain description.
   *
   * @param fieldName the name of the field to which the constraint applies
   * @param fieldType the type of the field to which the constraint applies
   * @param minValue the min range value
   * @param maxValue the max range value
   */
  public CoreRangeDomainDescription(String fieldName,
      FieldType fieldType,
      CoreElement minValue,
      CoreElement maxValue) {
    super();
    // A null min or max is passed as handle 0, which gives an open bound on that side.
    handle = nativeCreateWithNameTypeAndRange(fieldName,
        fieldType.getValue(),
        minValue != null ? minValue.c() : 0,
        maxValue != null ? maxValue.c() : 0);
  }
  
  /**
   * Passing null sends handle 0 and clears the upper bound.
   */
  public void setMaxValue(CoreElement maxValue)
  {
    nativeSetMaxValue(getHandle(), maxValue != null ? maxValue.c() : 0);
  }

  public void setMinValue(CoreElement minValue)
  {
    // Passing null sends handle 0 and clears the lower bound.
    nativeSetMinValue(getHandle(), minValue != null ? minValue.c() : 0);
  }

  public CoreElement getMaxValue()
  {
    // The bound is wrapped from the native handle, and a handle of 0 is handed to CoreElement.a as
    // is.
    long result = nativeGetMaxValue(getHandle());
    
    return CoreElement.a(result);
  }

  public CoreElement getMinValue()
  {
    long result = nativeGetMinValue(getHandle());
    
    return CoreElement.a(result);
  }

  private CoreRangeDomainDescription() {}
  
  private static native long nativeCreateWithNameTypeAndRange(String fieldName,
      int fieldType,
      long minValue,
      long maxValue);

  private static native long nativeGetMaxValue(long handle);

  private static native long nativeGetMinValue(long handle);

  private static native void nativeSetMaxValue(long handle, long maxValue);

  private static native void nativeSetMinValue(long handle, long minValue);
}
