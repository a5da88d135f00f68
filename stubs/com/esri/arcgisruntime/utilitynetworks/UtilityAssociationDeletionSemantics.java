// Stand-in for the GIS SDK's utilitynetworks.UtilityAssociationDeletionSemantics: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityAssociationDeletionSemantics {
    CASCADE, NONE, RESTRICTED;
}
