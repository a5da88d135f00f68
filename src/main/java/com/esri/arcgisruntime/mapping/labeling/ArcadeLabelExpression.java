package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * ArcadeLabelExpression defines a label expression written in Arcade.
 */
public final class ArcadeLabelExpression extends LabelExpression {

  // Creates the native object from an ArcadeExpression.
  private static CoreArcadeLabelExpression toCoreExpression(ArcadeExpression arcadeExpression) {
    // A null expression is rejected before its native object is read.
    ArgumentChecks.checkNotNull(arcadeExpression, "arcadeExpression");
    return new CoreArcadeLabelExpression(
      arcadeExpression.getInternal()
    );
  }

  // Creates a default native object.
  private static CoreArcadeLabelExpression createCoreExpression() {
    // The expression text of a default instance comes from the native constructor, not from Java.
    return new CoreArcadeLabelExpression();
  }

  // Creates the native object from an Arcade string.
  private static CoreArcadeLabelExpression toCoreExpressionFromString(String arcadeString) {
    // Only null is rejected; an empty Arcade string passes this check.
    ArgumentChecks.checkNotNull(arcadeString, "arcadeString");
    return new CoreArcadeLabelExpression(arcadeString);
  }

  // The corresponding native object.
  private final CoreArcadeLabelExpression mCoreArcadeLabelExpression;

  /**
   * Creates an instance of an ArcadeLabelExpression using an Arcade expression.
   * @param arcadeExpression An Arcade expression. NotNull.
   */
  public ArcadeLabelExpression(ArcadeExpression arcadeExpression) {
    this(toCoreExpression(arcadeExpression));
  }

  /**
   * Creates a default ArcadeLabelExpression.
   */
  public ArcadeLabelExpression() {
    this(createCoreExpression());
  }

  /**
   * Creates an instance of an ArcadeLabelExpression from an Arcade string.
   *
   * @param arcadeString arcade string. NotNull.
   */
  public ArcadeLabelExpression(String arcadeString) {
    this(toCoreExpressionFromString(arcadeString));
  }

  /**
   * Wraps an existing CoreArcadeLabelExpression.
   *
   * @param coreArcadeLabelExpression internal CoreArcadeLabelExpression to wrap
   * @return wrapper ArcadeLabelExpression, or null if the argument is null
   */
  public static ArcadeLabelExpression createFromInternal(CoreArcadeLabelExpression coreArcadeLabelExpression) {
    if (coreArcadeLabelExpression == null) {
      return null;
    }
    return new ArcadeLabelExpression(coreArcadeLabelExpression);
  }

  /**
   * Returns the internal CoreArcadeLabelExpression for an ArcadeLabelExpression.
   *
   * @return the internal CoreArcadeLabelExpression
   */
  @Override
  public CoreArcadeLabelExpression getInternal() {
    // The override narrows the return type to the Arcade-specific native class. It is the same
    // object the base class holds.
    return mCoreArcadeLabelExpression;
  }

  // Private constructor.
  private ArcadeLabelExpression(CoreArcadeLabelExpression coreArcadeLabelExpression) {
    // The base class and this class hold the same native object. getExpression and setExpression
    // therefore act on the instance getInternal returns.
    super(coreArcadeLabelExpression);
    mCoreArcadeLabelExpression = coreArcadeLabelExpression;
  }
}
