// Stand-in for the GIS SDK's internal.jni.CoreUtilityAssociationType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationType {
    ATTACHMENT, CONNECTIVITY, CONTAINMENT, JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE, JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN, JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;

    public static CoreUtilityAssociationType a(int value) {
        return values()[(int) value];
    }
}
