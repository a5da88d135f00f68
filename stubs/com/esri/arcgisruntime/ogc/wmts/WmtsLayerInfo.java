// Stand-in for the GIS SDK's ogc.wmts.WmtsLayerInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.wmts;

public class WmtsLayerInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
