package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionOutput;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * The output of a trace function: the function and its result.
 */
public final class UtilityTraceFunctionOutput {

  /**
   * Output objects come only from native results, through createFromInternal; there is no public
   * constructor.
   */
  private final CoreUtilityTraceFunctionOutput mCoreUtilityTraceFunctionOutput;
  private UtilityTraceFunction mFunction;
  private Object mResult;

  private UtilityTraceFunctionOutput(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    mCoreUtilityTraceFunctionOutput = coreUtilityTraceFunctionOutput;
  }

  public static UtilityTraceFunctionOutput createFromInternal(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    if (coreUtilityTraceFunctionOutput == null) {
      return null;
    }
    return new UtilityTraceFunctionOutput(coreUtilityTraceFunctionOutput);
  }

  /**
   * Gets the trace function that produced this output.
   *
   * @return utility trace function
   */
  public UtilityTraceFunction getFunction() {
    if (mFunction == null) {
      // Builds a fresh function wrapper from the native output on first read, so it is not the
      // same Java instance that was added to the configuration.
      mFunction = UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionOutput.getFunction());
    }
    return mFunction;
  }

  /**
   * Gets the native type from the api type.
   *
   * @return CoreUtilityTraceFunctionOutput
   */
  public CoreUtilityTraceFunctionOutput getInternal() {
    return mCoreUtilityTraceFunctionOutput;
  }

  /**
   * Gets a value of the function output.
   *
   * @return result
   */
  public Object getResult() {
    if (mResult == null) {
      // The converted result is cached and the temporary native element is disposed. A null native
      // result is not cached and is fetched again on the next call.
      CoreElement coreElement = mCoreUtilityTraceFunctionOutput.getResult();
      if (coreElement != null) {
        mResult = JniValueConverter.toJavaObject(coreElement);
        coreElement.dispose();
      }
    }
    return mResult;
  }
}
