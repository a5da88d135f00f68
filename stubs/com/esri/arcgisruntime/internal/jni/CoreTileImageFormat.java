// Stand-in for the GIS SDK's internal.jni.CoreTileImageFormat: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreTileImageFormat {
    JPG, LERC, MIXED, PNG, PNG24, PNG32, PNG8, UNKNOWN;
}
