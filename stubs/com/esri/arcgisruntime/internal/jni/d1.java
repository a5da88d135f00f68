// Stand-in for the GIS SDK's internal.jni.d1: the core done-loading listener.
package com.esri.arcgisruntime.internal.jni;

public interface d1 {
    void a(CoreError coreError);
}
