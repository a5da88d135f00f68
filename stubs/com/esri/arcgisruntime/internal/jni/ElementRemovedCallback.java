// Stand-in for the GIS SDK's internal.jni.ElementRemovedCallback: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface ElementRemovedCallback {
    void onRemoved(long value, CoreElement coreElement);
}
