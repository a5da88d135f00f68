// Stand-in for the GIS SDK's utilitynetworks.UtilityAssociationRole: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityAssociationRole {
    CONTAINER, NONE, STRUCTURE;
}
