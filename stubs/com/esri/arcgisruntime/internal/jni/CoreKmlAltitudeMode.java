// Stand-in for the GIS SDK's internal.jni.CoreKmlAltitudeMode: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreKmlAltitudeMode {
    ABSOLUTE, CLAMPTOGROUND, RELATIVETOGROUND, UNKNOWN;
}
