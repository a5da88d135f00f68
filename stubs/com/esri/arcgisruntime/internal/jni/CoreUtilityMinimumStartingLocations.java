// Stand-in for the GIS SDK's internal.jni.CoreUtilityMinimumStartingLocations: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityMinimumStartingLocations {
    MANY, ONE;

    public static CoreUtilityMinimumStartingLocations fromValue(int value) {
        return values()[(int) value];
    }
}
