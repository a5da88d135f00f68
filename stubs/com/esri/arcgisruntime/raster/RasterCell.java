// Stand-in for the GIS SDK's raster.RasterCell: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterCell;

public class RasterCell {
    public static Object createFromInternal(CoreRasterCell coreRasterCell) {
        return null;
    }

    public CoreRasterCell getInternal() {
        return null;
    }
}
