package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;

/**
 * Represents a utility trace condition. This is the parent class of conditional expressions
 * such as UtilityTraceConditionalExpression.
 */
public abstract class UtilityTraceCondition {

    private final CoreUtilityTraceCondition mCoreUtilityTraceCondition;

    /**
     * Holds the core condition that subclasses pass up. getInternal is overridden lower in the
     * hierarchy with narrower types.
     */
    public UtilityTraceCondition(CoreUtilityTraceCondition coreUtilityTraceCondition) {
        this.mCoreUtilityTraceCondition = coreUtilityTraceCondition;
    }

    public CoreUtilityTraceCondition getInternal() {
        return mCoreUtilityTraceCondition;
    }
}
