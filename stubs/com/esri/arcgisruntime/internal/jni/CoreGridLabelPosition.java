// Stand-in for the GIS SDK's internal.jni.CoreGridLabelPosition: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreGridLabelPosition {
    ALLSIDES, BOTTOMLEFT, BOTTOMRIGHT, CENTER, GEOGRAPHIC, TOPLEFT, TOPRIGHT;
}
