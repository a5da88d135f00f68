// Stand-in for the GIS SDK's data.Field: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class Field {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum Type {
        BLOB, DATE, DOUBLE, FLOAT, GEOMETRY, GLOBALID, GUID, INTEGER, OID, RASTER, SHORT, TEXT, UNKNOWN, XML;
    }
}
