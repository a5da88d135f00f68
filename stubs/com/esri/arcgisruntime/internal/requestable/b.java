// Stand-in for the GIS SDK's internal.requestable.b: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.internal.io.c;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class b {
    public static c a(CoreRequest coreRequest, Object value) {
        return null;
    }
}
