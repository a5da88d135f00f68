// Stand-in for the GIS SDK's layers.TableJoinSublayerSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;

public class TableJoinSublayerSource extends SublayerSource {
    public static SublayerSource createFromInternal(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
        return null;
    }

    public enum JoinType {
        INNER_JOIN, LEFT_OUTER_JOIN, UNKNOWN;
    }
}
