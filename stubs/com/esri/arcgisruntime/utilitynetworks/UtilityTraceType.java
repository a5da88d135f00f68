// Stand-in for the GIS SDK's utilitynetworks.UtilityTraceType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityTraceType {
    CONNECTED, DOWNSTREAM, ISOLATION, LOOPS, SHORTEST_PATH, SUBNETWORK, UPSTREAM;
}
