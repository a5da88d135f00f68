// Stand-in for the GIS SDK's internal.jni.CoreArcadeExpressionReturnType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcadeExpressionReturnType {
    ANY, AUTOMATIC, BOOLEAN, DICTIONARY, NUMBER, STRING;

    public int getValue() {
        return ordinal();
    }

    public static CoreArcadeExpressionReturnType fromValue(int value) {
        return values()[(int) value];
    }
}
