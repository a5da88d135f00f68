// Stand-in for the GIS SDK's utilitynetworks.UtilityElement: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;

public class UtilityElement {
    public static UtilityElement createFromInternal(CoreUtilityElement coreUtilityElement) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }

    public CoreUtilityElement getInternal() {
        return null;
    }
}
