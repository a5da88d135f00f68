// Stand-in for the GIS SDK's arcgisservices.LabelingInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class LabelingInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
