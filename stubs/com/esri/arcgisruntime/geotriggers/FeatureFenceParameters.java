// Stand-in for the GIS SDK's geotriggers.FeatureFenceParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;

public class FeatureFenceParameters extends FenceParameters {
    public static FenceParameters createFromInternal(CoreFeatureFenceParameters coreFeatureFenceParameters) {
        return null;
    }

    @Override
    public CoreFeatureFenceParameters getInternal() {
        return (CoreFeatureFenceParameters) super.getInternal();
    }
}
