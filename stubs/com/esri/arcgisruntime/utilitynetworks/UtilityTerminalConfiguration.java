// Stand-in for the GIS SDK's utilitynetworks.UtilityTerminalConfiguration: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityTerminalConfiguration {
    public static Object createFromInternal(Object value) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }
}
