// Stand-in for the GIS SDK's mapping.ElevationSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreElevationSource;

public class ElevationSource {
    public CoreElevationSource getInternal() {
        return null;
    }
}
