// Stand-in for the GIS SDK's internal.jni.CoreNmeaGnssSystem: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreNmeaGnssSystem {
    BDS, GALILEO, GLONASS, GPS, NAVIC, QZSS, UNKNOWN;
}
