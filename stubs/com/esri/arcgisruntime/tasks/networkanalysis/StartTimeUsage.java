// Stand-in for the GIS SDK's tasks.networkanalysis.StartTimeUsage: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum StartTimeUsage {
    ARRIVAL_TIME, DEPARTURE_TIME;
}
