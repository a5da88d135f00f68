// Stand-in for the GIS SDK's mapping.ItemResourceCache: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

public class ItemResourceCache {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
