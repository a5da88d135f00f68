// Stand-in for the GIS SDK's ogc.wfs.WfsLayerInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.wfs;

public class WfsLayerInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
