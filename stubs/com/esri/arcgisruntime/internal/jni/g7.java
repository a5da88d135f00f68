// Stand-in for the GIS SDK's internal.jni.g7: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class g7 {
    public void a(CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
    }
}
