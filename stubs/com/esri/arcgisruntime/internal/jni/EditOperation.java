// Stand-in for the GIS SDK's internal.jni.EditOperation: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum EditOperation {
    ADD, DELETE, UNKNOWN, UPDATE;

    public static EditOperation fromValue(int value) {
        return values()[(int) value];
    }
}
