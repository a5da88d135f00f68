// Stand-in for the GIS SDK's tasks.networkanalysis.DirectionsStyle: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum DirectionsStyle {
    CAMPUS, DESKTOP, NAVIGATION;
}
