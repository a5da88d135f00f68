// Stand-in for the GIS SDK's raster.ImageServiceRaster: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;

public class ImageServiceRaster extends Raster {
    public static Raster createFromInternal(CoreImageServiceRaster coreImageServiceRaster) {
        return null;
    }
}
