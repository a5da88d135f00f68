// Stand-in for the GIS SDK's internal.jni.r8: the core request-required listener.
package com.esri.arcgisruntime.internal.jni;

public interface r8 {
    void a(CoreRequest coreRequest);
}
