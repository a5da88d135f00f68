// Stand-in for the GIS SDK's internal.jni.CoreViewpointType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreViewpointType {
    BOUNDINGGEOMETRY, CENTERANDSCALE, UNKNOWN;
}
