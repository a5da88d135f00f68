// Stand-in for the GIS SDK's layers.MapSublayerSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;

public class MapSublayerSource extends SublayerSource {
    public static SublayerSource createFromInternal(CoreMapSublayerSource coreMapSublayerSource) {
        return null;
    }
}
