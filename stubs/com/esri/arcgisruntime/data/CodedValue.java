// Stand-in for the GIS SDK's data.CodedValue: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValue;

public class CodedValue {
    public static CodedValue createFromInternal(CoreCodedValue coreCodedValue) {
        return null;
    }

    public CoreCodedValue getInternal() {
        return null;
    }
}
