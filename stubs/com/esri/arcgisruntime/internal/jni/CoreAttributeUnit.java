// Stand-in for the GIS SDK's internal.jni.CoreAttributeUnit: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreAttributeUnit {
    CENTIMETERS, DAYS, DECIMALDEGREES, DECIMETERS, FEET, HOURS, INCHES, KILOMETERS, METERS, MILES, MILLIMETERS, MINUTES, NAUTICALMILES, SECONDS, UNKNOWN, YARDS;
}
