// Stand-in for the GIS SDK's utilitynetworks.UtilityMinimumStartingLocations: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityMinimumStartingLocations {
    MANY, ONE;
}
