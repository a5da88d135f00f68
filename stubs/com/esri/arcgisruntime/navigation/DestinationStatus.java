// Stand-in for the GIS SDK's navigation.DestinationStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.navigation;

public enum DestinationStatus {
    APPROACHING, NOT_REACHED, REACHED;
}
