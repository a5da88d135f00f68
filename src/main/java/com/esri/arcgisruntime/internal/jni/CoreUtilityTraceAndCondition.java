/*
 * Represents the AND of two trace conditions as a native object. The public constructor builds it
 * from the two operands' handles, and the getters read each operand back through
 * CoreUtilityTraceCondition.fromHandle, so the returned object's class follows the operand's
 * native type.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceAndCondition extends CoreUtilityCondition
{
  public CoreUtilityTraceAndCondition(CoreUtilityCondition leftExpression, CoreUtilityCondition rightExpression)
  {
    // A null operand is passed to native code as handle zero.
    this.handle = nativeCreateWithTraceConditions(leftExpression != null ? leftExpression.getHandle() : 0L, rightExpression != null ? rightExpression.getHandle() : 0L);
  }

  public static CoreUtilityTraceAndCondition fromHandle(long nativeHandle)
  {
    CoreUtilityTraceAndCondition wrappedObject = null;

    if (nativeHandle != 0L) {
      // The private no-argument constructor is used only to get a wrapper, which then takes over
      // the given handle.
      wrappedObject = new CoreUtilityTraceAndCondition();

      if (wrappedObject.handle != 0L) {
        CoreUtilityTraceCondition.nativeDestroy(wrappedObject.handle);
      }

      wrappedObject.handle = nativeHandle;
    }

    return wrappedObject;
  }

  private static native long nativeGetLeftExpression(long handle);

  public CoreUtilityCondition getLeftExpression() { return (CoreUtilityCondition)CoreUtilityTraceCondition.fromHandle(nativeGetLeftExpression(getHandle())); }

  private static native long nativeGetRightExpression(long handle);

  public CoreUtilityCondition getRightExpression()
  {
    return (CoreUtilityCondition)CoreUtilityTraceCondition.fromHandle(nativeGetRightExpression(getHandle()));
  }

  private CoreUtilityTraceAndCondition()
  {
    super();
  }

  private static native long nativeCreateWithTraceConditions(long leftExpression, long rightExpression);
}
