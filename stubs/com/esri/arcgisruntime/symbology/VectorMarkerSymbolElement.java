// Stand-in for the GIS SDK's symbology.VectorMarkerSymbolElement: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class VectorMarkerSymbolElement {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
