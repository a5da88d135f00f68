package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Defines utility trace functions, such as to perform arithmetic operations on reported network attributes against
 * features participating in a trace.
 *
 * @see UtilityTraceFunctionType
 */
public final class UtilityTraceFunction {

  /**
   * Operand order below is fixed by the native constructor: type, attribute, then condition.
   */
  private final CoreUtilityTraceFunction mCoreUtilityTraceFunction;
  private UtilityTraceCondition mCondition;
  private UtilityNetworkAttribute mUtilityNetworkAttribute;

  /**
   * Constructs a trace function.
   *
   * @param traceFunctionType the function type
   * @param utilityNetworkAttribute the network attribute
   * @param condition the trace condition
   */
  public UtilityTraceFunction(UtilityTraceFunctionType traceFunctionType,
      UtilityNetworkAttribute utilityNetworkAttribute, UtilityTraceCondition condition) {
    // All three arguments are checked before the native object is built, so a null never reaches
    // the native constructor. The names given to the checks are the ones reported in the
    // exception.
    ArgumentChecks.checkNotNull(traceFunctionType, "functionType");
    ArgumentChecks.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(condition, "condition");
    mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(CoreEnumConverter.toCoreTraceFunctionType(traceFunctionType),
        utilityNetworkAttribute.getInternal(), condition.getInternal());
  }

  /**
   * Returns null for a null native function, so getters such as getFunction may return null.
   */
  public static UtilityTraceFunction createFromInternal(CoreUtilityTraceFunction coreUtilityTraceFunction) {
    return coreUtilityTraceFunction != null ? new UtilityTraceFunction(coreUtilityTraceFunction) : null;
  }

  /**
   * Gets a conditional expression used to define the result filter of a trace presented by the execution of the
   * function.
   *
   * @return utility trace condition
   */
  public UtilityTraceCondition getCondition() {
    if (mCondition == null) {
      // Cached after the first non-null read; setCondition replaces the cache directly.
      mCondition = CoreEnumConverter.toUtilityTraceCondition(mCoreUtilityTraceFunction.getCondition());
    }
    return mCondition;
  }

  /**
   * Gets the function type.
   *
   * @return utility trace function type
   */
  public UtilityTraceFunctionType getFunctionType() {
    // Function type cannot change after construction here, yet it is converted on every call
    // rather than cached.
    return CoreEnumConverter.toUtilityTraceFunctionType(mCoreUtilityTraceFunction.getFunctionType());
  }

  /**
   * Gets the native type from the api type.
   *
   * @return CoreUtilityTraceFunction
   */
  public CoreUtilityTraceFunction getInternal() {
    return mCoreUtilityTraceFunction;
  }

  /**
   * Gets a network attribute used to retrieve the value from a feature.
   *
   * @return network attribute
   */
  public UtilityNetworkAttribute getNetworkAttribute() {
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceFunction.getNetworkAttribute());
    }
    return mUtilityNetworkAttribute;
  }

  /**
   * Sets a conditional expression used to define the result filter of a trace presented by the execution of the
   * function.
   *
   * @param condition utility trace condition
   */
  public void setCondition(UtilityTraceCondition condition) {
    // Null is accepted and clears the condition, even though the three-argument constructor
    // rejects a null condition.
    mCondition = condition;
    CoreUtilityTraceCondition coreUtilityTraceCondition = (condition != null) ? condition.getInternal() : null;
    mCoreUtilityTraceFunction.setCondition(coreUtilityTraceCondition);
  }

  /**
   * Constructs a trace function.
   *
   * @param traceFunctionType the function type
   * @param utilityNetworkAttribute the network attribute
   */
  public UtilityTraceFunction(UtilityTraceFunctionType traceFunctionType,
      UtilityNetworkAttribute utilityNetworkAttribute) {
    // This overload leaves the condition unset; getCondition then reads whatever the native side
    // reports.
    ArgumentChecks.checkNotNull(traceFunctionType, "functionType");
    ArgumentChecks.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(CoreEnumConverter.toCoreTraceFunctionType(traceFunctionType),
        utilityNetworkAttribute.getInternal());
  }

  private UtilityTraceFunction(CoreUtilityTraceFunction coreUtilityTraceFunction) {
    mCoreUtilityTraceFunction = coreUtilityTraceFunction;
  }
}
