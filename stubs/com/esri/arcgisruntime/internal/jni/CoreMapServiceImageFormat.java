// Stand-in for the GIS SDK's internal.jni.CoreMapServiceImageFormat: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreMapServiceImageFormat {
    BMP, DEFAULT, GIF, JPG, JPGPNG, PNG, PNG24, PNG32, PNG8, TIFF, UNKNOWN;
}
