// Stand-in for the GIS SDK's internal.jni.CoreSimpleMarkerSceneSymbolStyle: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleMarkerSceneSymbolStyle {
    CONE, CUBE, CYLINDER, DIAMOND, SPHERE, TETRAHEDRON;
}
