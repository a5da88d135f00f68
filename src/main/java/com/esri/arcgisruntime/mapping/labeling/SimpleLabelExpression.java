package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * SimpleLabelExpression defines a label expression in the simple expression format.
 */
public final class SimpleLabelExpression extends LabelExpression {

  // Creates the native object from a simple expression string.
  private static CoreSimpleLabelExpression toCoreExpression(String simpleExpression) {
    // Only null is rejected; an empty expression string passes this check.
    ArgumentChecks.checkNotNull(simpleExpression, "simpleExpression");
    return new CoreSimpleLabelExpression(
      simpleExpression
    );
  }

  // Creates a default native object.
  private static CoreSimpleLabelExpression createCoreExpression() {
    // The expression text of a default instance comes from the native constructor and can be set
    // later with setExpression.
    return new CoreSimpleLabelExpression(
    );
  }

  // The corresponding native object.
  private final CoreSimpleLabelExpression mCoreSimpleLabelExpression;

  /**
   * Creates an instance of a SimpleLabelExpression from a simple expression string.
   * @param simpleExpression A simple expression, defined as a string. NotNull.
   */
  public SimpleLabelExpression(String simpleExpression) {
    this(toCoreExpression(simpleExpression));
  }

  /**
   * Creates a default SimpleLabelExpression.
   */
  public SimpleLabelExpression() {
    this(createCoreExpression());
  }

  /**
   * Wraps an existing CoreSimpleLabelExpression.
   *
   * @param coreSimpleLabelExpression internal CoreSimpleLabelExpression to wrap
   * @return wrapper SimpleLabelExpression, or null if the argument is null
   */
  public static SimpleLabelExpression createFromInternal(CoreSimpleLabelExpression coreSimpleLabelExpression) {
    // A null input gives a null result, so callers can pass a native value through unchecked.
    if (coreSimpleLabelExpression == null) {
      return null;
    }
    return new SimpleLabelExpression(coreSimpleLabelExpression);
  }

  /**
   * Returns the internal CoreSimpleLabelExpression for a SimpleLabelExpression.
   *
   * @return the internal CoreSimpleLabelExpression
   */
  @Override
  public CoreSimpleLabelExpression getInternal() {
    // The override narrows the return type. It is the same object the base class holds.
    return mCoreSimpleLabelExpression;
  }

  // Private constructor.
  private SimpleLabelExpression(CoreSimpleLabelExpression coreSimpleLabelExpression) {
    // The base class and this class hold the same native object, so inherited getters and setters
    // act on this instance.
    super(coreSimpleLabelExpression);
    mCoreSimpleLabelExpression = coreSimpleLabelExpression;
  }
}
