// Stand-in for the GIS SDK's utilitynetworks.UtilityAssociationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityAssociationType {
    ATTACHMENT, CONNECTIVITY, CONTAINMENT, JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE, JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN, JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
}
