// Stand-in for the GIS SDK's internal.jni.CoreUtilityTerminal: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTerminal {
    public static CoreUtilityTerminal fromHandle(long value) {
        return null;
    }
}
