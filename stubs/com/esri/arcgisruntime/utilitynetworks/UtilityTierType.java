// Stand-in for the GIS SDK's utilitynetworks.UtilityTierType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityTierType {
    HIERARCHICAL, PARTITIONED;
}
