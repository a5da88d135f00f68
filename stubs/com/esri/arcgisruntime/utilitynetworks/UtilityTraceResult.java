// Stand-in for the GIS SDK's utilitynetworks.UtilityTraceResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;

public class UtilityTraceResult {
    protected UtilityTraceResult() {
    }

    /**
     * The core result is ignored here, so getInternal gives null, unlike the SDK.
     */
    public UtilityTraceResult(CoreUtilityTraceResult coreUtilityTraceResult) {
    }

    public CoreUtilityTraceResult getInternal() {
        return null;
    }

    public enum Type {
        ELEMENTS, FUNCTION_OUTPUTS, GEOMETRY;
    }
}
