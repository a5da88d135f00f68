// Stand-in for the GIS SDK's internal.jni.ComparisonOperator: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum ComparisonOperator {
    DOESNOTINCLUDEANY, DOESNOTINCLUDETHEVALUES, EQUAL, GREATERTHAN, GREATERTHANEQUAL, INCLUDESANY, INCLUDESTHEVALUES, LESSTHAN, LESSTHANEQUAL, NOTEQUAL;

    public static ComparisonOperator fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
