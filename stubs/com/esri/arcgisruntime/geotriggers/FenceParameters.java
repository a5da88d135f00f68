// Stand-in for the GIS SDK's geotriggers.FenceParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;

public class FenceParameters {
    protected FenceParameters() {
    }

    public FenceParameters(CoreFenceParameters coreFenceParameters) {
    }

    public CoreFenceParameters getInternal() {
        return null;
    }
}
