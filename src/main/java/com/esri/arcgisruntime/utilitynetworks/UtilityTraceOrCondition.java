package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Creates a condition for evaluating a trace that combines two expressions with the logical operator "OR".
 * Here is a sample of how to use a combination of {@link UtilityTraceAttributeComparison} with a
 * logical {@link UtilityTraceAndCondition} and {@link UtilityTraceOrCondition}.
 * To query based on attribute lowPressure EQUALS true AND structureDiam GREATER THAN 6 OR toPressure EQUALS 0.
 * <ul>
 * <li>
 * <p>
 * Create two {@link UtilityTraceAttributeComparison} as two atomic based comparison expression
 * UtilityTraceAttributeComparison utilityTraceAttributeComparison = new UtilityTraceAttributeComparison(
 * attributeLowPressure, {@link UtilityAttributeComparisonOperator#EQUAL}, valueLowPressure);
 *  UtilityTraceAttributeComparison utilityTraceAttributeComparison2 =
 *  new UtilityTraceAttributeComparison(attributeDiam, {@link UtilityAttributeComparisonOperator#GREATER_THAN},
 *  valueDiam);
 * </p>
 * </li>
 * <li>
 * <p>
 * combine it with an {@link UtilityTraceAndCondition} condition that evaluates to true only if both expressions are
 * true
 * UtilityTraceAndCondition andCondition = new UtilityTraceAndCondition(utilityTraceAttributeComparison,
 * utilityTraceAttributeComparison2);
 * </p>
 * </li>
 * <li>
 * <p>
 * Create another utilityAttributeComparison
 * UtilityAttributeDefinition attributeDefinitionPressure =
 * network.getDefinition().getNetworkAttributes().get(index);
 * Double valueFrom = parseDouble(field.getOnLayerValue());
 * UtilityTraceAttributeComparison utilityTraceAttributeComparisonPressure = new UtilityTraceAttributeComparison(
 * attributeDefinitionPressure, {@link UtilityAttributeComparisonOperator#EQUAL}, valueFrom);
 * </p>
 * </li>
 * <li>
 * <p>
 * Combine it with the AND condition in an OR expression, which is false only if both expressions are false
 * {@link UtilityTraceOrCondition}
 * UtilityTraceOrCondition orCondition = new UtilityTraceOrCondition(andCondition,
 * utilityTraceAttributeComparisonPressure);
 * Set the output condition of the trace
 * utilityTraceConfiguration.setOutputCondition(orCondition);
 * </p>
 * </li>
 * </ul>
 */
public final class UtilityTraceOrCondition extends UtilityTraceConditionalExpression {

  /**
   * Kept besides the base class handle so the typed left and right getters can be called without a
   * cast.
   */
  private final CoreUtilityTraceOrCondition mCoreUtilityTraceOrCondition;
  private UtilityTraceConditionalExpression mLeftExpression;
  private UtilityTraceConditionalExpression mRightExpression;

  /**
   * Constructs a new OR condition from left and right expressions
   *
   * @param leftExpression The first operand in an expression involving an infix operator.
   * @param rightExpression The second operand in an expression involving an infix operator.
   */
  public UtilityTraceOrCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // The operands are checked and the native node is built before this constructor runs its own
    // body, because this() must come first. The given expressions are then cached so the getters
    // return those same objects.
    this(toCoreOrCondition(leftExpression, rightExpression));
    this.mLeftExpression = leftExpression;
    this.mRightExpression = rightExpression;
  }

  /**
   * A static helper is needed because argument checks cannot run before the this() call in a
   * constructor.
   */
  private static CoreUtilityTraceOrCondition toCoreOrCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    ArgumentChecks.checkNotNull(leftExpression, "leftExpression");
    ArgumentChecks.checkNotNull(rightExpression, "rightExpression");
    return new CoreUtilityTraceOrCondition(leftExpression.getInternal(), rightExpression.getInternal());
  }

  /**
   * Returns null for a null native condition. Wrappers built this way start with empty operand
   * caches.
   */
  public static UtilityTraceOrCondition createFromInternal(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    return coreUtilityTraceOrCondition != null ? new UtilityTraceOrCondition(coreUtilityTraceOrCondition) : null;
  }

  /**
   * Gets a first operand in an expression involving an infix operator.
   *
   * @return utility trace conditional expression
   */
  public UtilityTraceConditionalExpression getLeftExpression() {
    if (mLeftExpression == null) {
      // The converter returns the base condition type; the cast assumes each operand of an OR node
      // is a conditional expression and throws ClassCastException otherwise.
      mLeftExpression = (UtilityTraceConditionalExpression) CoreEnumConverter.toUtilityTraceCondition(mCoreUtilityTraceOrCondition.getLeftExpression());
    }
    return mLeftExpression;
  }

  /**
   * Gets a second operand in an expression involving an infix operator.
   *
   * @return utility trace conditional expression
   */
  public UtilityTraceConditionalExpression getRightExpression() {
    if (mRightExpression == null) {
      mRightExpression = (UtilityTraceConditionalExpression) CoreEnumConverter.toUtilityTraceCondition(mCoreUtilityTraceOrCondition.getRightExpression());
    }
    return mRightExpression;
  }

  private UtilityTraceOrCondition(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    super(coreUtilityTraceOrCondition);
    mCoreUtilityTraceOrCondition = coreUtilityTraceOrCondition;
  }
}
