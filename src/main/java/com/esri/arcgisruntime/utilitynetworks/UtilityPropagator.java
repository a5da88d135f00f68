package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * Provides instructions for how a value from one utility elements of a network should propagate to the
 * attribute of another utility element.
 */
public final class UtilityPropagator {

  //required members
  private final CoreUtilityPropagator mCoreUtilityPropagator;

  /**
   * These getters cache lazily. A null result is not remembered, so it is fetched again on the
   * next call.
   */
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityAttributeComparisonOperator mUtilityAttributeComparisonOperator;
  private Object mValue;
  private UtilityNetworkAttribute mSubstituteUtilityNetworkAttribute;

  /**
   * Create an instance.
   *
   * @param utilityNetworkAttribute      a utility network attribute
   * @param utilityPropagatorFunctionType a propagator function type
   * @param comparisonOperator            a comparison operator
   * @param value                         a value
   */
  public UtilityPropagator(UtilityNetworkAttribute utilityNetworkAttribute,
      UtilityPropagatorFunctionType utilityPropagatorFunctionType,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // Validation runs in a static helper, because this(...) must be the first statement in the
    // constructor.
    this(toCorePropagator(utilityNetworkAttribute, utilityPropagatorFunctionType, comparisonOperator, value));
  }

  private static CoreUtilityPropagator toCorePropagator(UtilityNetworkAttribute utilityNetworkAttribute,
      UtilityPropagatorFunctionType utilityPropagatorFunctionType,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {

    ArgumentChecks.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(utilityPropagatorFunctionType, "propagatorFunctionType");
    ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
    ArgumentChecks.checkNotNull(value, "value");
    // The value must be non-null and also non-empty, even when it will be overridden by a
    // substitution attribute.
    ArgumentChecks.checkNotNullOrEmpty(value, "value");

    return new CoreUtilityPropagator(utilityNetworkAttribute.getInternal(),
        CoreEnumConverter.toCorePropagatorFunctionType(utilityPropagatorFunctionType),
        CoreEnumConverter.toCoreAttributeComparisonOperator(comparisonOperator),
        JniValueConverter.toCoreElement(value));
  }

  /**
   * Factory constructor.
   *
   * @param coreUtilityPropagator core object version
   * @return an instance of object
   */
  public static UtilityPropagator createFromInternal(CoreUtilityPropagator coreUtilityPropagator) {

    if (coreUtilityPropagator != null) {
      return new UtilityPropagator(coreUtilityPropagator);
    }

    return null;
  }

  /**
   * Gets the comparison operator that will be used to evaluate the logical relationship of this propagator.
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {

    // Here the operator is cached, while getPropagatorFunctionType converts on every call. Both
    // return the same result either way.
    if (mUtilityAttributeComparisonOperator == null) {
      mUtilityAttributeComparisonOperator = CoreEnumConverter.toUtilityAttributeComparisonOperator(
          mCoreUtilityPropagator.getComparisonOperator());
    }
    return mUtilityAttributeComparisonOperator;
  }

  public CoreUtilityPropagator getInternal() {
    return mCoreUtilityPropagator;
  }

  /**
   * Gets the attribute used in the propagator.
   */
  public UtilityNetworkAttribute getNetworkAttribute() {

    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityPropagator.getNetworkAttribute());
    }

    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the function type that will be applied against the received value.
   */
  public UtilityPropagatorFunctionType getPropagatorFunctionType() {
    return CoreEnumConverter.toUtilityPropagatorFunctionType(mCoreUtilityPropagator.getPropagatorFunctionType());
  }

  /**
   * Gets the attribute to pass to the target of the propagator function, if specified.
   */
  public UtilityNetworkAttribute getSubstitutionNetworkAttribute() {

    // Null when the propagator was built without a substitution. The core is then queried again on
    // each call.
    if (mSubstituteUtilityNetworkAttribute == null) {
      mSubstituteUtilityNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityPropagator.getSubstitutionNetworkAttribute());
    }
    return mSubstituteUtilityNetworkAttribute;
  }

  /**
   * Gets the value to provide to the target of the propagator, if not a substitution.
   */
  public Object getValue() {

    if (mValue == null) {
      CoreElement coreElement = mCoreUtilityPropagator.getValue();
      if (coreElement != null) {
        mValue = JniValueConverter.toJavaObject(coreElement);
        // The core element is disposed after conversion, so only the Java copy of the value is
        // kept.
        coreElement.dispose();
      }
    }
    return mValue;
  }

  /**
   * Private so that public creation goes through the validating constructors or
   * createFromInternal.
   */
  private UtilityPropagator(CoreUtilityPropagator coreUtilityPropagator) {
    this.mCoreUtilityPropagator = coreUtilityPropagator;
  }

  /**
   * Create an instance.
   *
   * @param utilityNetworkAttribute           a utility network attribute
   * @param utilityPropagatorFunctionType     a propagator function type
   * @param comparisonOperator                a comparison operator
   * @param value                             a value
   * @param substituteUtilityNetworkAttribute a substitute utility network attribute
   */
  public UtilityPropagator(UtilityNetworkAttribute utilityNetworkAttribute,
      UtilityPropagatorFunctionType utilityPropagatorFunctionType,
      UtilityAttributeComparisonOperator comparisonOperator, Object value,
      UtilityNetworkAttribute substituteUtilityNetworkAttribute) {
    this(toCorePropagatorWithSubstitution(utilityNetworkAttribute, utilityPropagatorFunctionType, comparisonOperator, value, substituteUtilityNetworkAttribute));
  }

  private static CoreUtilityPropagator toCorePropagatorWithSubstitution(
      UtilityNetworkAttribute utilityNetworkAttribute,
      UtilityPropagatorFunctionType utilityPropagatorFunctionType,
      UtilityAttributeComparisonOperator comparisonOperator, Object value,
      UtilityNetworkAttribute substituteUtilityNetworkAttribute) {

    ArgumentChecks.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(utilityPropagatorFunctionType, "propagatorFunctionType");
    ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
    ArgumentChecks.checkNotNull(value, "value");
    ArgumentChecks.checkNotNullOrEmpty(value, "value");
    // Both the value and the substitution attribute are required by this overload.
    ArgumentChecks.checkNotNull(substituteUtilityNetworkAttribute, "substitutionAttribute");

    return new CoreUtilityPropagator(utilityNetworkAttribute.getInternal(),
        CoreEnumConverter.toCorePropagatorFunctionType(utilityPropagatorFunctionType),
        CoreEnumConverter.toCoreAttributeComparisonOperator(comparisonOperator),
        JniValueConverter.toCoreElement(value),
        substituteUtilityNetworkAttribute.getInternal());
  }
}
