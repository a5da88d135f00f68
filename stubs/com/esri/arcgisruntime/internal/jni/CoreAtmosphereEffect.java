// Stand-in for the GIS SDK's internal.jni.CoreAtmosphereEffect: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreAtmosphereEffect {
    HORIZONONLY, NONE, REALISTIC;
}
