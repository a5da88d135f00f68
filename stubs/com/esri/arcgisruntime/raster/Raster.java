// Stand-in for the GIS SDK's raster.Raster: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class Raster {
    public static Raster createFromInternal(CoreRaster coreRaster) {
        return null;
    }

    public static void a(Raster target, CoreRequest coreRequest) {
    }
}
