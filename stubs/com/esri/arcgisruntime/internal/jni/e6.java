// Stand-in for the GIS SDK's internal.jni.e6: the core load-status-changed listener.
package com.esri.arcgisruntime.internal.jni;

public interface e6 {
    void a(d6 loadStatus);
}
