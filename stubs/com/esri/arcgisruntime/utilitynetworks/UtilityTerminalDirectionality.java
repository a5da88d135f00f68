// Stand-in for the GIS SDK's utilitynetworks.UtilityTerminalDirectionality: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityTerminalDirectionality {
    BIDIRECTIONAL, UNIDIRECTIONAL;
}
