// Stand-in for the GIS SDK's internal.jni.CoreLinearUnitId: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLinearUnitId {
    CENTIMETERS, FEET, INCHES, KILOMETERS, METERS, MILES, MILLIMETERS, NAUTICALMILES, OTHER, YARDS;
}
