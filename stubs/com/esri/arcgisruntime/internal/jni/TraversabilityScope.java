// Stand-in for the GIS SDK's internal.jni.TraversabilityScope: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum TraversabilityScope {
    EDGES, JUNCTIONS, JUNCTIONSANDEDGES;

    public static TraversabilityScope fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
