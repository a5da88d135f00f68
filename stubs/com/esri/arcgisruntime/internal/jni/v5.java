// Stand-in for the GIS SDK's internal.jni.v5: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface v5 {
    void a(CoreLayer coreLayer, CoreLayerViewState coreLayerViewState);
}
