// Stand-in for the GIS SDK's utilitynetworks.UtilityTraversabilityScope: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityTraversabilityScope {
    EDGES, JUNCTIONS, JUNCTIONS_AND_EDGES;
}
