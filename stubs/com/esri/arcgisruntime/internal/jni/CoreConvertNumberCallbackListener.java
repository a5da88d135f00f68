// Stand-in for the GIS SDK's internal.jni.CoreConvertNumberCallbackListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface CoreConvertNumberCallbackListener {
    void onConvertNumber(double value, int value2, boolean flag, boolean flag2, CoreElementReference coreElementReference);
}
