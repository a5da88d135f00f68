// Stand-in for the GIS SDK's raster.GeoPackageRaster: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;

public class GeoPackageRaster extends Raster {
    public static Raster createFromInternal(CoreGeoPackageRaster coreGeoPackageRaster) {
        return null;
    }

    public CoreGeoPackageRaster getInternal() {
        return null;
    }
}
