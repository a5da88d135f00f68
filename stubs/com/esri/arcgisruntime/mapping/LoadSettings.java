// Stand-in for the GIS SDK's mapping.LoadSettings: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;

public class LoadSettings {
    public static LoadSettings createFromInternal(CoreLoadSettings coreLoadSettings) {
        return null;
    }

    public CoreLoadSettings getInternal() {
        return null;
    }
}
