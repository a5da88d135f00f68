// Stand-in for the GIS SDK's internal.jni.CoreErrorDomain: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreErrorDomain {
    ARCGISRUNTIME, ARCGISSERVER, UNKNOWN;
}
