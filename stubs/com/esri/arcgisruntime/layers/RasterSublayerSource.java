// Stand-in for the GIS SDK's layers.RasterSublayerSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;

public class RasterSublayerSource extends SublayerSource {
    public static SublayerSource createFromInternal(CoreRasterSublayerSource coreRasterSublayerSource) {
        return null;
    }
}
