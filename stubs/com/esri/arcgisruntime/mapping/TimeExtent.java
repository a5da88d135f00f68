// Stand-in for the GIS SDK's mapping.TimeExtent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;

public class TimeExtent {
    public static TimeExtent createFromInternal(CoreTimeExtent coreTimeExtent) {
        return null;
    }

    public CoreTimeExtent getInternal() {
        return null;
    }
}
