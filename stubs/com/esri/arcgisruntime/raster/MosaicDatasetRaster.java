// Stand-in for the GIS SDK's raster.MosaicDatasetRaster: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;

public class MosaicDatasetRaster extends Raster {
    public static Raster createFromInternal(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
        return null;
    }
}
