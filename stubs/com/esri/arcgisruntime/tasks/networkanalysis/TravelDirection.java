// Stand-in for the GIS SDK's tasks.networkanalysis.TravelDirection: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum TravelDirection {
    FROM_FACILITY, TO_FACILITY;
}
