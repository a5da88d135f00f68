// Stand-in for the GIS SDK's ogc.wms.WmsLayerInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.wms;

public class WmsLayerInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
