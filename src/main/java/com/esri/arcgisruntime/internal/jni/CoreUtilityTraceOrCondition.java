/*
 * Builds a native OR condition from a left and a right condition, and reads its two sides back as
 * wrappers. The public constructor sends both child handles to native code. fromHandle wraps an
 * existing handle by using the private constructor, which creates no native object. Disposal and
 * the handle field come from the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceOrCondition extends CoreUtilityCondition {

  /**
   * Creates no native object. Only fromHandle uses this constructor, and fromHandle then sets the
   * handle.
   */
  private CoreUtilityTraceOrCondition() {

  }

  public CoreUtilityTraceOrCondition(CoreUtilityCondition leftExpression, CoreUtilityCondition rightExpression) {
    // A null side is sent as handle 0. The native side decides how a missing operand is treated.
    long leftHandle = 0;
    if (leftExpression != null) {
      leftHandle = leftExpression.getHandle();
    }

    long rightHandle = 0;
    if (rightExpression != null) {
      rightHandle = rightExpression.getHandle();
    }

    handle = nativeCreateWithTraceConditions(leftHandle, rightHandle);
  }

  public static CoreUtilityTraceOrCondition fromHandle(long handle) {
    if (handle != 0) {
      CoreUtilityTraceOrCondition condition = new CoreUtilityTraceOrCondition();
      // Releases any handle already set on the new instance before it is overwritten, so that
      // object is not leaked.
      if (condition.handle != 0) {
        CoreUtilityTraceCondition.nativeDestroy(condition.handle);
      }
      condition.handle = handle;
      return condition;
    }
    return null;
  }

  public CoreUtilityCondition getLeftExpression() {
    // The side is rebuilt through CoreUtilityTraceCondition.fromHandle and cast to
    // CoreUtilityCondition, so it is a new wrapper on each call.
    return (CoreUtilityCondition) CoreUtilityTraceCondition
        .fromHandle(nativeGetLeftExpression(getHandle()));
  }

  public CoreUtilityCondition getRightExpression() {
    return (CoreUtilityCondition) CoreUtilityTraceCondition
        .fromHandle(nativeGetRightExpression(getHandle()));
  }

  private static native long nativeCreateWithTraceConditions(long leftHandle, long rightHandle);

  private static native long nativeGetLeftExpression(long handle);

  private static native long nativeGetRightExpression(long handle);
}
