// Stand-in for the GIS SDK's internal.jni.CorePixelType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CorePixelType {
    FLOAT32, FLOAT64, INT16, INT32, INT8, UINT1, UINT16, UINT2, UINT32, UINT4, UINT8, UNKNOWN;
}
