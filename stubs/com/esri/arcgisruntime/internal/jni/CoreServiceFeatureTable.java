// Stand-in for the GIS SDK's internal.jni.CoreServiceFeatureTable: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreServiceFeatureTable extends CoreArcGISFeatureTable {
    public static CoreServiceFeatureTable fromHandle(long value) {
        return null;
    }
}
