// Stand-in for the GIS SDK's internal.symbology.c: a loadable symbol implementation whose core requests are forwarded through c(c, request).
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class c {
    public static void c(c target, CoreRequest coreRequest) {
    }
}
