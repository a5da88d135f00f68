// Stand-in for the GIS SDK's internal.jni.CoreTimeUnit: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreTimeUnit {
    CENTURIES, DAYS, DECADES, HOURS, MILLISECONDS, MINUTES, MONTHS, SECONDS, UNKNOWN, WEEKS, YEARS;
}
