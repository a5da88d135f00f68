// Stand-in for the GIS SDK's internal.jni.CoreNmeaFixType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreNmeaFixType {
    DGPS, ESTIMATED, FRTK, INVALID, MANUAL, PPS, RTK, SIMULATION, STANDARD;
}
