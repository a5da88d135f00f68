// Stand-in for the GIS SDK's utilitynetworks.UtilityTierTopologyType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityTierTopologyType {
    MESH, RADIAL;
}
