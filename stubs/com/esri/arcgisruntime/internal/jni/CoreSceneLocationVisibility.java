// Stand-in for the GIS SDK's internal.jni.CoreSceneLocationVisibility: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLocationVisibility {
    HIDDENBYBASESURFACE, HIDDENBYEARTH, HIDDENBYELEVATION, NOTONSCREEN, VISIBLE;
}
