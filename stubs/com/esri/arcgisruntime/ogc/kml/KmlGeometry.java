// Stand-in for the GIS SDK's ogc.kml.KmlGeometry: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlGeometry {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum Type {
        MODEL, POINT, POLYGON, POLYLINE, UNKNOWN;
    }
}
