// Stand-in for the GIS SDK's tasks.networkanalysis.NetworkDirectionsSupport: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum NetworkDirectionsSupport {
    SUPPORTED, UNKNOWN, UNSUPPORTED;
}
