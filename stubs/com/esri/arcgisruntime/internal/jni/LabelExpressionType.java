// Stand-in for the GIS SDK's internal.jni.LabelExpressionType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum LabelExpressionType {
    ARCADELABELEXPRESSION, SIMPLELABELEXPRESSION, WEBMAPLABELEXPRESSION;

    public static LabelExpressionType fromValue(int value) {
        return values()[(int) value];
    }
}
