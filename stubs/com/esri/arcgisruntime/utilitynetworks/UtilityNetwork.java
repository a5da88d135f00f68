// Stand-in for the GIS SDK's utilitynetworks.UtilityNetwork: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityNetwork {
    public static Object createFromInternal(Object value) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
