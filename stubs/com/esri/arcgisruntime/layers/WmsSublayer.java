// Stand-in for the GIS SDK's layers.WmsSublayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

public class WmsSublayer {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
