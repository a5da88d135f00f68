// Stand-in for the GIS SDK's internal.jni.CoreWMSVersion: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreWMSVersion {
    V110, V111, V130;
}
