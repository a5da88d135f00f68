// Stand-in for the GIS SDK's internal.jni.ContingentObjectType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum ContingentObjectType {
    CONTINGENTANYVALUE, CONTINGENTCODEDVALUE, CONTINGENTNULLVALUE, CONTINGENTRANGEVALUE;

    public static ContingentObjectType fromValue(int value) {
        return values()[(int) value];
    }
}
