// Stand-in for the GIS SDK's mapping.ArcGISTiledElevationSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;

public class ArcGISTiledElevationSource extends ElevationSource {
    public static ElevationSource createFromInternal(CoreArcGISTiledElevationSource coreArcGISTiledElevationSource) {
        return null;
    }

    @Override
    public CoreArcGISTiledElevationSource getInternal() {
        return (CoreArcGISTiledElevationSource) super.getInternal();
    }
}
