// Stand-in for the GIS SDK's geotriggers.FenceGeotrigger: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;

public class FenceGeotrigger extends Geotrigger {
    public static Geotrigger createFromInternal(CoreFenceGeotrigger coreFenceGeotrigger) {
        return null;
    }

    @Override
    public CoreFenceGeotrigger getInternal() {
        return (CoreFenceGeotrigger) super.getInternal();
    }
}
