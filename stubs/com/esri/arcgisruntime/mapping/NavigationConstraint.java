// Stand-in for the GIS SDK's mapping.NavigationConstraint: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping;

public enum NavigationConstraint {
    NONE, STAY_ABOVE;
}
