// Stand-in for the GIS SDK's internal.jni.CoreUtilityNetworkSourceUsageType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSourceUsageType {
    ASSEMBLY, DEVICE, EDGEOBJECT, JUNCTION, JUNCTIONOBJECT, LINE, STRUCTUREBOUNDARY, STRUCTUREEDGEOBJECT, STRUCTUREJUNCTION, STRUCTUREJUNCTIONOBJECT, STRUCTURELINE, SUBNETLINE;
}
