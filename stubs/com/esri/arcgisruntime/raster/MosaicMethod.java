// Stand-in for the GIS SDK's raster.MosaicMethod: the enum, with the constants its callers name.
package com.esri.arcgisruntime.raster;

public enum MosaicMethod {
    ATTRIBUTE, CENTER, LOCK_RASTER, NADIR, NONE, NORTHWEST, SEAMLINE, VIEWPOINT;
}
