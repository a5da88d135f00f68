// Stand-in for the GIS SDK's internal.jni.u7: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum u7 {
    ATTACHMENTSPOPUPELEMENT, EXPRESSIONPOPUPELEMENT, FIELDSPOPUPELEMENT, MEDIAPOPUPELEMENT, TEXTPOPUPELEMENT;

    public static u7 a(int value) {
        return values()[(int) value];
    }
}
