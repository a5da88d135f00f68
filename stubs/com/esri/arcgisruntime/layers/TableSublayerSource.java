// Stand-in for the GIS SDK's layers.TableSublayerSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;

public class TableSublayerSource extends SublayerSource {
    public static SublayerSource createFromInternal(CoreTableSublayerSource coreTableSublayerSource) {
        return null;
    }
}
