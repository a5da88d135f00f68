// Stand-in for the GIS SDK's utilitynetworks.UtilityElementTraceResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;

public class UtilityElementTraceResult extends UtilityTraceResult {
    public static UtilityTraceResult createFromInternal(CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
        // Null in this stub; the SDK wraps the core result.
        return null;
    }

    @Override
    public CoreUtilityElementTraceResult getInternal() {
        return (CoreUtilityElementTraceResult) super.getInternal();
    }
}
