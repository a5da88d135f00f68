// Stand-in for the GIS SDK's raster.RGBRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

public class RGBRenderer {
    public enum PansharpenType {
        BROVEY, ESRI, GRAM_SCHMIDT, IHS, MEAN, NONE;
    }
}
