// Stand-in for the GIS SDK's internal.jni.CoreLabelTextLayout: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelTextLayout {
    AUTOMATIC, FOLLOWFEATURE, HORIZONTAL, PERPENDICULAR, STRAIGHT;
}
