// Stand-in for the GIS SDK's internal.jni.ConditionObjectType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum ConditionObjectType {
    UTILITYCATEGORYCOMPARISON, UTILITYNETWORKATTRIBUTECOMPARISON, UTILITYTRACEANDCONDITION, UTILITYTRACEORCONDITION;

    public static ConditionObjectType fromValue(int value) {
        return values()[(int) value];
    }
}
