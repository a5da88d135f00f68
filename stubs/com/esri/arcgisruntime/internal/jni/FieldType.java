// Stand-in for the GIS SDK's internal.jni.FieldType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum FieldType {
    BLOB, DATE, FLOAT32, FLOAT64, GEOMETRY, GLOBALID, GUID, INT16, INT32, OID, RASTER, TEXT, UNKNOWN, XML;

    public static FieldType fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
