// Stand-in for the GIS SDK's utilitynetworks.UtilityNetworkSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityNetworkSource {
    public static Object createFromInternal(Object value) {
        // Null in this stub; the SDK wraps the core object.
        return null;
    }

    public enum Type {
        EDGE, JUNCTION;
    }

    public enum UsageType {
        ASSEMBLY, DEVICE, EDGE_OBJECT, JUNCTION, JUNCTION_OBJECT, LINE, STRUCTURE_BOUNDARY, STRUCTURE_EDGE_OBJECT, STRUCTURE_JUNCTION, STRUCTURE_JUNCTION_OBJECT, STRUCTURE_LINE, SUBNET_LINE;
    }
}
