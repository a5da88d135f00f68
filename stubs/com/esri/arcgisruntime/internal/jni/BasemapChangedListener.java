// Stand-in for the GIS SDK's internal.jni.BasemapChangedListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface BasemapChangedListener {
    default void onBasemapChanged(CoreBasemap coreBasemap) {
    }
}
