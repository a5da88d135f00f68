// Stand-in for the GIS SDK's utilitynetworks.UtilityAssetGroup: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityAssetGroup {
    public static Object createFromInternal(Object value) {
        return null;
    }
}
