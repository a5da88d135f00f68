/*
 * Wraps a native "and" condition that joins two conditional expressions. The public constructor
 * checks both sides, builds the native condition from their internal objects, and then keeps the
 * caller's Java objects. createFromInternal instead wraps an existing native condition. In that
 * case each getter converts its side from the native object on first call and caches the result.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Represents a logical "and" expression in a utility trace.
 */
public final class UtilityTraceAndCondition extends UtilityTraceConditionalExpression {

  //required members
  private final CoreUtilityTraceAndCondition mCoreUtilityTraceAndCondition;

  /**
   * Left and right sides are null until the public constructor sets them or a getter fills them in
   * on first call.
   */
  private UtilityTraceConditionalExpression mLeftExpression;
  private UtilityTraceConditionalExpression mRightExpression;

  public UtilityTraceAndCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {

    // Java requires this() to come first, so argument checks run inside the static helper. A null
    // side therefore throws before any native object is created.
    this(toCoreAndCondition(leftExpression, rightExpression));

    // Because the caller's objects are stored, the getters return those same instances rather than
    // new wrappers.
    mLeftExpression = leftExpression;
    mRightExpression = rightExpression;
  }

  private static CoreUtilityTraceAndCondition toCoreAndCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {

    ArgumentChecks.checkNotNull(leftExpression, "leftExpression");
    ArgumentChecks.checkNotNull(rightExpression, "rightExpression");

    return new CoreUtilityTraceAndCondition(leftExpression.getInternal(), rightExpression.getInternal());
  }

  /**
   * Factory constructor.
   *
   * @param coreUtilityTraceAndCondition core object version
   * @return an instance of object
   */
  public static UtilityTraceAndCondition createFromInternal(
      CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {

    if (coreUtilityTraceAndCondition != null) {

      return new UtilityTraceAndCondition(coreUtilityTraceAndCondition);
    }

    return null;
  }

  /**
   * Gets the left expression to be evaluated.
   */
  public UtilityTraceConditionalExpression getLeftExpression() {

    if (mLeftExpression == null) {
      // The cast requires the converted native condition to be a conditional expression. Any other
      // type would throw ClassCastException.
      mLeftExpression = ((UtilityTraceConditionalExpression) CoreEnumConverter.toUtilityTraceCondition(
          mCoreUtilityTraceAndCondition.getLeftExpression()));
    }
    return mLeftExpression;
  }

  /**
   * Gets the right expression to be evaluated.
   */
  public UtilityTraceConditionalExpression getRightExpression() {

    if (mRightExpression == null) {
      mRightExpression = ((UtilityTraceConditionalExpression) CoreEnumConverter.toUtilityTraceCondition(
          mCoreUtilityTraceAndCondition.getRightExpression()));
    }
    return mRightExpression;
  }

  /**
   * Leaves both sides null, so the getters read them lazily from the native condition.
   */
  private UtilityTraceAndCondition(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    super(coreUtilityTraceAndCondition);
    this.mCoreUtilityTraceAndCondition = coreUtilityTraceAndCondition;
  }
}
