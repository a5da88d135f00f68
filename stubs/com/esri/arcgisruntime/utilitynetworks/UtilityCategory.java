// Stand-in for the GIS SDK's utilitynetworks.UtilityCategory: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;

public class UtilityCategory {
    public static UtilityCategory createFromInternal(CoreUtilityCategory coreUtilityCategory) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }

    public CoreUtilityCategory getInternal() {
        return null;
    }
}
