// Stand-in for the GIS SDK's internal.jni.b7: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface b7 {
    void a(boolean flag);
}
