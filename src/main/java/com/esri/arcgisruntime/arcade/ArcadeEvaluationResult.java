package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * A result from the evaluation of an {@code ArcadeExpression}.
 */
public class ArcadeEvaluationResult {

    /**
     * Cached converted result; a null result from the core is converted again on each call.
     */
    private Object mResult;

    private final CoreArcadeEvaluationResult mCoreArcadeEvaluationResult;

    private ArcadeEvaluationResult(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
        mCoreArcadeEvaluationResult = coreArcadeEvaluationResult;
    }

    /**
     * Attempts to cast the result to a specified return type.
     * 
     * @param toType The expected return type
     * @return A cast result
     */
    public Object castTo(ArcadeExpressionReturnType toType) {
        // Rejects null before it reaches the core enum conversion.
        ArgumentChecks.checkNotNull(toType, "toType");

        // Not cached: each call converts afresh, since the target type can differ per call.
        Object object = JniValueConverter
                .toJavaObject(mCoreArcadeEvaluationResult.castTo(CoreEnumConverter.toCoreArcadeExpressionReturnType(toType)));
        return object;
    }

    /**
     * Determines if a given result is identical to this evaluation result.
     * 
     * @param result Result to compare
     * @return True, if provided result is identical
     */
    public boolean equals(ArcadeEvaluationResult result) {
        boolean identical = false;
        if (result != null) {
            identical = mCoreArcadeEvaluationResult.isEqualTo(result.getInternal());
        }

        return identical;
    }

    public CoreArcadeEvaluationResult getInternal() {
        return mCoreArcadeEvaluationResult;
    }

    /**
     * Gets the evaluation result.
     * 
     * @return Evaluation result
     */
    public Object getResult() {
        // Lazy conversion; if the core returns null, the cache stays empty and the lookup repeats
        // next time.
        if (mResult == null) {
            mResult = JniValueConverter.toJavaObject(mCoreArcadeEvaluationResult.getResult());
        }

        return mResult;
    }

    /**
     * Null in gives null out, matching the other wrappers.
     */
    public static ArcadeEvaluationResult createFromInternal(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
        if (coreArcadeEvaluationResult == null) {
            return null;
        }
        return new ArcadeEvaluationResult(coreArcadeEvaluationResult);
    }
}
