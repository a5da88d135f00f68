// Stand-in for the GIS SDK's internal.jni.CoreLocationDataSourceStatus: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDataSourceStatus {
    FAILEDTOSTART, STARTED, STARTING, STOPPED, STOPPING;
}
