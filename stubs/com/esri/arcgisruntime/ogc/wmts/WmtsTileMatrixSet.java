// Stand-in for the GIS SDK's ogc.wmts.WmtsTileMatrixSet: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.wmts;

public class WmtsTileMatrixSet {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public static class TileMatrix {
        public static Object createFromInternal(Object value) {
            return null;
        }

        public Object getInternal() {
            return null;
        }
    }
}
