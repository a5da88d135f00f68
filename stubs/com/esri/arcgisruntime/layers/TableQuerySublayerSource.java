// Stand-in for the GIS SDK's layers.TableQuerySublayerSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;

public class TableQuerySublayerSource extends SublayerSource {
    public static SublayerSource createFromInternal(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
        return null;
    }
}
