// Stand-in for the GIS SDK's internal.jni.SensorAction: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum SensorAction {
    ACCELEROMETER, APPLEIPS, GPS, GYROSCOPE, IBEACON, MAGNETOMETER, WIFI;

    public static SensorAction a(int value) {
        return values()[value];
    }

    public int a() {
        return ordinal();
    }
}
