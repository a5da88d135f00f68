package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCondition;

/**
 * Represents a utility trace conditional expression. This is the parent class of logical expressions
 * such as UtilityTraceAndCondition, and conditions based on evaluating
 * attributes such as UtilityNetworkAttributeComparison.
 */
public abstract class UtilityTraceConditionalExpression extends UtilityTraceCondition {

    /**
     * Kept under the narrower core type, so this override of getInternal can return it without a
     * cast. The superclass stores the same object.
     */
    private final CoreUtilityCondition mCoreUtilityTraceConditionalExpression;

    public UtilityTraceConditionalExpression(CoreUtilityCondition coreUtilityTraceConditionalExpression) {
        super(coreUtilityTraceConditionalExpression);
        this.mCoreUtilityTraceConditionalExpression = coreUtilityTraceConditionalExpression;
    }

    @Override
    public CoreUtilityCondition getInternal() {
        return mCoreUtilityTraceConditionalExpression;
    }
}
