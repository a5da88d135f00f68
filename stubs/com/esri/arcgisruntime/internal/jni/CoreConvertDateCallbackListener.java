// Stand-in for the GIS SDK's internal.jni.CoreConvertDateCallbackListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface CoreConvertDateCallbackListener {
    void onConvertDate(CoreDateTime coreDateTime, CoreDateTimeType coreDateTimeType, CoreElementReference coreElementReference);
}
