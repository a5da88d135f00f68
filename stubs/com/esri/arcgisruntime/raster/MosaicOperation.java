// Stand-in for the GIS SDK's raster.MosaicOperation: the enum, with the constants its callers name.
package com.esri.arcgisruntime.raster;

public enum MosaicOperation {
    BLEND, FIRST, LAST, MAX, MEAN, MIN, SUM;
}
