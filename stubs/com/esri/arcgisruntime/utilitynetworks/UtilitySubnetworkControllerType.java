// Stand-in for the GIS SDK's utilitynetworks.UtilitySubnetworkControllerType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilitySubnetworkControllerType {
    NONE, SINK, SOURCE;
}
