// Stand-in for the GIS SDK's UnitSystem: the enum, with the constants its callers name.
package com.esri.arcgisruntime;

public enum UnitSystem {
    IMPERIAL, METRIC;
}
