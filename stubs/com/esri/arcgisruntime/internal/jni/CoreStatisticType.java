// Stand-in for the GIS SDK's internal.jni.CoreStatisticType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreStatisticType {
    AVERAGE, COUNT, MAXIMUM, MINIMUM, STANDARDDEVIATION, SUM, VARIANCE;
}
