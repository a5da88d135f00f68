// Stand-in for the GIS SDK's mapping.view.LightingMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum LightingMode {
    LIGHT, LIGHT_AND_SHADOWS, NO_LIGHT;
}
