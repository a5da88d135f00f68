// Stand-in for the GIS SDK's utilitynetworks.UtilityAssetType: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityAssetType {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
