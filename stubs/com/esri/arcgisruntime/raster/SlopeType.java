// Stand-in for the GIS SDK's raster.SlopeType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.raster;

public enum SlopeType {
    DEGREE, NONE, PERCENT_RISE, SCALED;
}
