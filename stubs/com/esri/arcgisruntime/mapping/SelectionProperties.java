// Stand-in for the GIS SDK's mapping.SelectionProperties: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

public class SelectionProperties {
    public static SelectionProperties createFromInternal(Object value) {
        return null;
    }
}
