// Stand-in for the GIS SDK's tasks.networkanalysis.LocationStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum LocationStatus {
    NOT_LOCATED, NOT_REACHED, ON_CLOSEST, ON_CLOSEST_NOT_RESTRICTED;
}
