// Stand-in for the GIS SDK's internal.jni.CoreJobStatus: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobStatus {
    CANCELING, FAILED, NOTSTARTED, PAUSED, STARTED, SUCCEEDED;
}
