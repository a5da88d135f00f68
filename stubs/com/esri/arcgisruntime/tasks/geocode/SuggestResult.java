// Stand-in for the GIS SDK's tasks.geocode.SuggestResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geocode;

public class SuggestResult {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
