// Stand-in for the GIS SDK's utilitynetworks.UtilityNetworkAttribute: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;

public class UtilityNetworkAttribute {
    public static UtilityNetworkAttribute createFromInternal(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }

    public CoreUtilityNetworkAttribute getInternal() {
        return null;
    }

    public enum DataType {
        BOOLEAN, DOUBLE, FLOAT, INTEGER;
    }
}
