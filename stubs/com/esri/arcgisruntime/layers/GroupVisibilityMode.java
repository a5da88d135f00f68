// Stand-in for the GIS SDK's layers.GroupVisibilityMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.layers;

public enum GroupVisibilityMode {
    EXCLUSIVE, INDEPENDENT, INHERITED;
}
