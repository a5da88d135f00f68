// Stand-in for the GIS SDK's internal.jni.CorePopupMediaType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupMediaType {
    BARCHART, COLUMNCHART, IMAGE, LINECHART, PIECHART, UNKNOWN;
}
