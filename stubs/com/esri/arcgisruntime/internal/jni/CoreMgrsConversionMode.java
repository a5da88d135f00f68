// Stand-in for the GIS SDK's internal.jni.CoreMgrsConversionMode: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreMgrsConversionMode {
    AUTOMATIC, NEW180INZONE01, NEW180INZONE60, OLD180INZONE01, OLD180INZONE60;
}
