// Stand-in for the GIS SDK's internal.jni.CoreSurfacePlacement: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreSurfacePlacement {
    ABSOLUTE, DRAPED, DRAPEDBILLBOARDED, DRAPEDFLAT, RELATIVE, RELATIVETOSCENE;
}
