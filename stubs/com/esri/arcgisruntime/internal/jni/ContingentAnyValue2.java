// Stand-in for the GIS SDK's internal.jni.ContingentAnyValue2: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class ContingentAnyValue2 {
    public static CoreContingentValue fromHandle(long value) {
        return null;
    }
}
