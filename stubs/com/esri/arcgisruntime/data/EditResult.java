// Stand-in for the GIS SDK's data.EditResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreEditResult;

public class EditResult {
    public static EditResult createFromInternal(CoreEditResult coreEditResult) {
        return null;
    }

    public CoreEditResult getInternal() {
        return null;
    }

    public enum EditOperation {
        ADD, DELETE, UNKNOWN, UPDATE;
    }
}
