// Stand-in for the GIS SDK's internal.symbology.g: a loadable symbol implementation whose core requests are forwarded through a(g, request).
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class g {
    public static void a(g target, CoreRequest coreRequest) {
    }
}
