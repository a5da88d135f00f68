package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.util.CoreArrayList;

import java.util.List;

/**
 * The result object for the function trace. It contains the outputs of the functions that are specified in the
 * trace configuration.
 */
public final class UtilityFunctionTraceResult extends UtilityTraceResult {

  private final CoreUtilityFunctionTraceResult mCoreUtilityFunctionTraceResult;

  // client cache
  private List<UtilityTraceFunctionOutput> mFunctionOutputs;

  private UtilityFunctionTraceResult(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
    super(coreUtilityFunctionTraceResult);
    this.mCoreUtilityFunctionTraceResult = coreUtilityFunctionTraceResult;
  }

  /**
   * A new wrapper is made on each call, so every result object has its own function-output cache.
   */
  public static UtilityFunctionTraceResult createFromInternal(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
    if (coreUtilityFunctionTraceResult == null) {
      return null;
    }

    return new UtilityFunctionTraceResult(coreUtilityFunctionTraceResult);
  }

  /**
   * Gets the outputs of the trace functions.
   *
   * @return a list of the function outputs
   */
  public List<UtilityTraceFunctionOutput> getFunctionOutputs() {
    if (mFunctionOutputs == null) {
      mFunctionOutputs = CoreArrayList.fromCoreArray(mCoreUtilityFunctionTraceResult.getFunctionOutputs());
    }

    return mFunctionOutputs;
  }

  @Override
  public CoreUtilityFunctionTraceResult getInternal() {
    return mCoreUtilityFunctionTraceResult;
  }
}
