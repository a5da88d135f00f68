// Stand-in for the GIS SDK's mapping.RasterElevationSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;

public class RasterElevationSource extends ElevationSource {
    public static ElevationSource createFromInternal(CoreRasterElevationSource coreRasterElevationSource) {
        return null;
    }

    @Override
    public CoreRasterElevationSource getInternal() {
        return (CoreRasterElevationSource) super.getInternal();
    }
}
