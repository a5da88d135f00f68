// Stand-in for the GIS SDK's internal.jni.EnterExitRelationship: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum EnterExitRelationship {
    ENTERCONTAINSANDEXITDOESNOTCONTAIN, ENTERCONTAINSANDEXITDOESNOTINTERSECT, ENTERINTERSECTSANDEXITDOESNOTINTERSECT;

    public static EnterExitRelationship fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
