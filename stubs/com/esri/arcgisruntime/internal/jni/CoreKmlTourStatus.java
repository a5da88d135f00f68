// Stand-in for the GIS SDK's internal.jni.CoreKmlTourStatus: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreKmlTourStatus {
    COMPLETED, INITIALIZED, INITIALIZING, NOTINITIALIZED, PAUSED, PLAYING;
}
