// Stand-in for the GIS SDK's internal.jni.CoreKmlViewRefreshMode: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreKmlViewRefreshMode {
    NEVER, ONREGION, ONREQUEST, ONSTOP;
}
