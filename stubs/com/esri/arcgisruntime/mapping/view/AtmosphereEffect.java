// Stand-in for the GIS SDK's mapping.view.AtmosphereEffect: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum AtmosphereEffect {
    HORIZON_ONLY, NONE, REALISTIC;
}
