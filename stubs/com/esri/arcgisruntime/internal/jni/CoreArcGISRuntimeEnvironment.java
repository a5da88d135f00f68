// Stand-in for the GIS SDK's internal.jni.CoreArcGISRuntimeEnvironment: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISRuntimeEnvironment {
    public static void setTempDirectory(String text) {
    }
}
