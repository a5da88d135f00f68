// Stand-in for the GIS SDK's internal.jni.CoreAngularUnitId: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreAngularUnitId {
    DEGREES, GRADS, MINUTES, OTHER, RADIANS, SECONDS;
}
