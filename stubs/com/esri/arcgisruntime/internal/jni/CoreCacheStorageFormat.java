// Stand-in for the GIS SDK's internal.jni.CoreCacheStorageFormat: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreCacheStorageFormat {
    COMPACT, COMPACTV2, EXPLODED, UNKNOWN;
}
