package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * LabelExpression is the base class to define label expressions. Label expressions define the text that will be used
 * as label content.
 */
public abstract class LabelExpression {

  // Create a wrapper from native counterpart.
  public static LabelExpression createFromInternal(CoreLabelExpression coreLabelExpression) {
    // LabelExpression is abstract, so any non-null result is a subclass instance;
    // CoreEnumConverter makes the choice.
    return CoreEnumConverter.toLabelExpression(coreLabelExpression);
  }

  // The corresponding native object.
  private final CoreLabelExpression mCoreLabelExpression;

  // Wraps the given native object.
  public LabelExpression(CoreLabelExpression coreLabelExpression) {
    // Subclasses pass their own native object here so the base getExpression and setExpression act
    // on it.
    mCoreLabelExpression = coreLabelExpression;
  }

  /**
   * Gets the expression that will be used to define the label's content.
   */
  public String getExpression() {
    return mCoreLabelExpression.getExpression();
  }

  /**
   * Returns the internal CoreLabelExpression for a LabelExpression.
   *
   * @return the internal CoreLabelExpression
   */
  public CoreLabelExpression getInternal() {
    return mCoreLabelExpression;
  }

  /**
   * Sets the expression that will be used to define the label's content.
   * @param expression 	An expression, as a string. NotNull.
   */
  public void setExpression(String expression) {
    // Only null is rejected; an empty expression string passes this check.
    ArgumentChecks.checkNotNull(expression, "expression");
    mCoreLabelExpression.setExpression(expression);
  }
}
