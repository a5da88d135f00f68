// Stand-in for the GIS SDK's internal.jni.CancelRequestCallbackListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface CancelRequestCallbackListener {
    default void cancel() {
    }
}
