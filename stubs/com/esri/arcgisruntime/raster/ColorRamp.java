// Stand-in for the GIS SDK's raster.ColorRamp: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

public class ColorRamp {
    public enum PresetType {
        DEM_LIGHT, DEM_SCREEN, ELEVATION, NONE;
    }
}
