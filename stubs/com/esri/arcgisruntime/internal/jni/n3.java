// Stand-in for the GIS SDK's internal.jni.n3: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum n3 {
    RECYCLE, SAVE;
}
