// Stand-in for the GIS SDK's internal.jni.CoreElementReference: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreElementReference {
    public void dispose() {
    }

    public void setValue(CoreElement coreElement) {
    }
}
