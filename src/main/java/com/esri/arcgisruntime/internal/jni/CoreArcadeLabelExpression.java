/*
 * Wraps a native Arcade label expression. It can be built from a CoreArcadeExpression, from an
 * expression string or empty, and each constructor stores the native handle in the inherited
 * handle field.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreArcadeLabelExpression extends CoreLabelExpression {

  public static CoreArcadeLabelExpression fromHandle(long handle) {
    CoreArcadeLabelExpression coreArcadeLabelExpression = null;

    // A zero handle gives null rather than a wrapper.
    if (handle != 0) {
      coreArcadeLabelExpression = new CoreArcadeLabelExpression();

      // Dispose of the native handle if it has already been created.
      if (coreArcadeLabelExpression.handle != 0) {
        CoreLabelExpression.nativeDestroy(coreArcadeLabelExpression.handle);
      }

      coreArcadeLabelExpression.handle = handle;
    }

    return coreArcadeLabelExpression;
  }

  public CoreArcadeLabelExpression(CoreArcadeExpression expression) {

    // Use the Arcade expression object.
    long expressionHandle = 0;
    // A null expression is sent to native as handle 0.
    if (expression != null) {
      expressionHandle = expression.getHandle();
    }
    handle = nativeCreateWithArcadeExpression(expressionHandle);
  }

  public CoreArcadeLabelExpression(String expression) {

    handle = nativeCreateWithExpression(expression);
  }

  // Create an empty expression.
  public CoreArcadeLabelExpression() {

    handle = nativeCreate();
  }

  private static native long nativeCreateWithArcadeExpression(long expression);

  private static native long nativeCreate();

  private static native long nativeCreateWithExpression(String expression);

}
