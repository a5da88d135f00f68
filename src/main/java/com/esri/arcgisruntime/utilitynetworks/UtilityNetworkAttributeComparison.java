package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * Represents a utility trace configuration group comparison condition where a defined network attribute and a value
 * or one network attribute is compared to another network attribute by a defined operator.
 */
public final class UtilityNetworkAttributeComparison extends UtilityTraceConditionalExpression {

  //required members
  private final CoreUtilityNetworkAttributeComparison mCoreUtilityNetworkAttributeComparison;

  /**
   * The value fields and the other-attribute fields are filled lazily. In an attribute-to-value
   * comparison the other attribute stays null, and in an attribute-to-attribute comparison the
   * value stays null.
   */
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityNetworkAttribute mOtherUtilityNetworkAttribute;
  private Object mObject;

  /**
   * Creates an instance that represents a comparison between a utility network attribute and a value.
   *
   * @param utilityNetworkAttribute  a utility network attribute
   * @param comparisonOperator       a comparison operator
   * @param value                    a value to compare the attribute against
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute utilityNetworkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // Validation and core construction run in a static helper, because the call to this(...) must
    // be the first statement in the constructor.
    this(toCoreValueComparison(utilityNetworkAttribute, comparisonOperator, value));
  }

  private static CoreUtilityNetworkAttributeComparison toCoreValueComparison(
      UtilityNetworkAttribute utilityNetworkAttribute, UtilityAttributeComparisonOperator comparisonOperator,
      Object value) {

    ArgumentChecks.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
    ArgumentChecks.checkNotNull(value, "value");
    // The value is checked for null first and then checked again for emptiness, so a null value
    // and an empty value each fail with their own check.
    ArgumentChecks.checkNotNullOrEmpty(value, "value");

    return new CoreUtilityNetworkAttributeComparison(utilityNetworkAttribute.getInternal(),
        CoreEnumConverter.toCoreAttributeComparisonOperator(comparisonOperator),
        JniValueConverter.toCoreElement(value));
  }

  /**
   * Factory constructor.
   *
   * @param coreUtilityNetworkAttributeComparison core object version
   * @return an instance of object
   */
  public static UtilityNetworkAttributeComparison createFromInternal(
      CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {

    if (coreUtilityNetworkAttributeComparison != null) {

      return new UtilityNetworkAttributeComparison(coreUtilityNetworkAttributeComparison);
    }

    return null;
  }

  /**
   * Creates a UtilityNetworkAttributeComparison instance that represents a comparison between two UtilityNetworkAttributes.
   *
   * @param utilityNetworkAttribute a utility network attribute
   * @param comparisonOperator      a comparison operator
   * @param otherNetworkAttribute   an attribute to compare the first attribute against
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute utilityNetworkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, UtilityNetworkAttribute otherNetworkAttribute) {
    this(toCoreAttributeComparison(utilityNetworkAttribute, comparisonOperator, otherNetworkAttribute));
  }

  private static CoreUtilityNetworkAttributeComparison toCoreAttributeComparison(
      UtilityNetworkAttribute utilityNetworkAttribute, UtilityAttributeComparisonOperator comparisonOperator,
      UtilityNetworkAttribute otherNetworkAttribute) {

    ArgumentChecks.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
    ArgumentChecks.checkNotNull(otherNetworkAttribute, "otherNetworkAttribute");

    return new CoreUtilityNetworkAttributeComparison(utilityNetworkAttribute.getInternal(),
        CoreEnumConverter.toCoreAttributeComparisonOperator(comparisonOperator),
        otherNetworkAttribute.getInternal());
  }

  /**
   * The same core object is passed to the superclass and also kept here under its specific type,
   * so getInternal can return the narrower type without a cast.
   */
  private UtilityNetworkAttributeComparison(
      CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {
    super(coreUtilityNetworkAttributeComparison);
    this.mCoreUtilityNetworkAttributeComparison = coreUtilityNetworkAttributeComparison;
  }

  /**
   * Gets the comparison operator that will be used to evaluate the logical relationship.
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    // Not cached; each call converts the core enum again.
    return CoreEnumConverter.toUtilityAttributeComparisonOperator(
        mCoreUtilityNetworkAttributeComparison.getComparisonOperator());
  }

  /**
   * Gets the attribute used in the comparison.
   */
  public UtilityNetworkAttribute getNetworkAttribute() {

    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityNetworkAttributeComparison.getNetworkAttribute());
    }
    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the network attribute to compare against, if this is an attribute to attribute comparison.
   */
  public UtilityNetworkAttribute getOtherNetworkAttribute() {

    // Stays null, and the core is queried again on every call, when this is a value comparison.
    if (mOtherUtilityNetworkAttribute == null) {
      mOtherUtilityNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityNetworkAttributeComparison.getOtherNetworkAttribute());
    }
    return mOtherUtilityNetworkAttribute;
  }

  /**
   * Gets the value to compare against, if this is an attribute to value comparison.
   */
  public Object getValue() {

    // A cached null value cannot be told apart from one that was never fetched, so a missing value
    // is looked up again on each call.
    if (mObject == null) {
      CoreElement coreElement = mCoreUtilityNetworkAttributeComparison.getValue();
      if (coreElement != null) {
        mObject = JniValueConverter.toJavaObject(coreElement);
        // The temporary core element is disposed once its content has been converted to a Java
        // object. The converted object is what gets cached.
        coreElement.dispose();
      }
    }
    return mObject;
  }

  @Override
  public CoreUtilityNetworkAttributeComparison getInternal() {
    return mCoreUtilityNetworkAttributeComparison;
  }
}
