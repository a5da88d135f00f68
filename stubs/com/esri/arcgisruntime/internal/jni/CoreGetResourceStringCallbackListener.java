// Stand-in for the GIS SDK's internal.jni.CoreGetResourceStringCallbackListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface CoreGetResourceStringCallbackListener {
    void onGetResourceString(String text, String text2, CoreArray coreArray, CoreElementReference coreElementReference);
}
