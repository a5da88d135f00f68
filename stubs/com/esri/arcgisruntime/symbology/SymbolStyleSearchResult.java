// Stand-in for the GIS SDK's symbology.SymbolStyleSearchResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class SymbolStyleSearchResult {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
