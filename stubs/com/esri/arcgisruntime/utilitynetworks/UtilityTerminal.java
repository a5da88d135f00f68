// Stand-in for the GIS SDK's utilitynetworks.UtilityTerminal: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;

public class UtilityTerminal {
    public static UtilityTerminal createFromInternal(CoreUtilityTerminal coreUtilityTerminal) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }
}
