// Stand-in for the GIS SDK's internal.jni.AttachmentsDisplayType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum AttachmentsDisplayType {
    AUTO, LIST, PREVIEW;

    public static AttachmentsDisplayType fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
