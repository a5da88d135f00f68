package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * Defines a utility trace function barrier, describing barriers derived from function results compared with a value.
 * <p>
 * Used as follows:
 * <pre>
 * {@code
 *
 * //create a trace function
 * UtilityTraceFunction utilityTraceFunction  = new UtilityTraceFunction(functionType, utilityNetwork.getDefinition().getNetworkAttributes().get(0));
 * //create function barrier comparing return value function with integer value and comparison operator
 * UtilityTraceFunctionBarrier utilityTraceFunctionBarrier = new UtilityTraceFunctionBarrier(utilityTraceFunction,UtilityAttributeComparisonOperator.EQUAL,1);
 * }
 * </pre>
 */
public final class UtilityTraceFunctionBarrier {

  /**
   * The trace function and value passed to the public constructor are cached as given, so the
   * getters return those same Java objects rather than converted copies.
   */
  private final CoreUtilityTraceFunctionBarrier mCoreUtilityTraceFunctionBarrier;
  private UtilityTraceFunction mUtilityTraceFunction;
  private Object mValue;

  /**
   * Constructs a barrier that describes barriers from a function and compared against a scalar value.
   *
   * @param traceFunction the trace function
   * @param utilityAttributeComparisonOperator the comparison operator used to compare value
   * @param value the value to compare against
   */
  public UtilityTraceFunctionBarrier(UtilityTraceFunction traceFunction,
      UtilityAttributeComparisonOperator utilityAttributeComparisonOperator, Object value) {
    ArgumentChecks.checkNotNull(traceFunction, "traceFunction");
    ArgumentChecks.checkNotNull(utilityAttributeComparisonOperator, "comparisonOperator");
    // The null check comes first, so checkValue only ever sees a non-null value. The value must
    // also pass checkValue before it is converted to a native element.
    ArgumentChecks.checkNotNull(value, "value");
    ArgumentChecks.checkValue(value, "value");
    mCoreUtilityTraceFunctionBarrier = new CoreUtilityTraceFunctionBarrier(traceFunction.getInternal(),
        CoreEnumConverter.toCoreAttributeComparisonOperator(utilityAttributeComparisonOperator), JniValueConverter.toCoreElement(value));
    // The caches are filled only after the native barrier has been built, so a failed construction
    // leaves no half-made object.
    this.mUtilityTraceFunction = traceFunction;
    this.mValue = value;
  }

  /**
   * Wrappers built from a native barrier start with empty caches and read the function and value
   * lazily.
   */
  public static UtilityTraceFunctionBarrier createFromInternal(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    return coreUtilityTraceFunctionBarrier != null ? new UtilityTraceFunctionBarrier(coreUtilityTraceFunctionBarrier) : null;
  }

  /**
   * Gets a comparison type, such as equals or less than.
   *
   * @return utility attribute comparison operator
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreEnumConverter.toUtilityAttributeComparisonOperator(mCoreUtilityTraceFunctionBarrier.getComparisonOperator());
  }

  /**
   * Gets the native type from the api type.
   *
   * @return CoreUtilityTraceFunctionBarrier
   */
  public CoreUtilityTraceFunctionBarrier getInternal() {
    return mCoreUtilityTraceFunctionBarrier;
  }

  /**
   * Gets the trace function to be used for comparison.
   *
   * @return utility trace function
   */
  public UtilityTraceFunction getTraceFunction() {
    if (mUtilityTraceFunction == null) {
      mUtilityTraceFunction = UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionBarrier.getTraceFunction());
    }
    return mUtilityTraceFunction;
  }

  /**
   * Gets a value to be used for comparison.
   *
   * @return value
   */
  public Object getValue() {
    if (mValue == null) {
      // The native element is converted to a Java object and then disposed, since only the
      // converted value is kept. If the native value is null, nothing is cached and the next call
      // asks again.
      CoreElement coreElement = mCoreUtilityTraceFunctionBarrier.getValue();
      if (coreElement != null) {
        mValue = JniValueConverter.toJavaObject(coreElement);
        coreElement.dispose();
      }
    }
    return mValue;
  }

  private UtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    mCoreUtilityTraceFunctionBarrier = coreUtilityTraceFunctionBarrier;
  }
}
