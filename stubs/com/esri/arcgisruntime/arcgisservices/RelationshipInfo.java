// Stand-in for the GIS SDK's arcgisservices.RelationshipInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class RelationshipInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
