// Stand-in for the GIS SDK's internal.jni.GeotriggerRuleType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum GeotriggerRuleType {
    ENTER, ENTEROREXIT, EXIT;

    public static GeotriggerRuleType fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
