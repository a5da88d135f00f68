// Stand-in for the GIS SDK's internal.jni.f6: the core loadable interface (load, retry, cancel, status and listener setters).
package com.esri.arcgisruntime.internal.jni;

public interface f6 {
    void a(d1 listener);

    void a(e6 listener);

    void a(r8 listener);

    void cancelLoad();

    void e();

    void f();

    CoreError getLoadError();

    d6 getLoadStatus();
}
