// Stand-in for the GIS SDK's internal.symbology.f: a loadable symbol implementation whose core requests are forwarded through c(f, request).
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class f {
    public static void c(f target, CoreRequest coreRequest) {
    }
}
