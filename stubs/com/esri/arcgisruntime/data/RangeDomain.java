// Stand-in for the GIS SDK's data.RangeDomain: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;

public class RangeDomain extends Domain {
    public static Domain createFromInternal(CoreRangeDomain coreRangeDomain) {
        return null;
    }

    @Override
    public CoreRangeDomain getInternal() {
        return (CoreRangeDomain) super.getInternal();
    }
}
