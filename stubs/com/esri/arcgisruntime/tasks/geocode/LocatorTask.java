// Stand-in for the GIS SDK's tasks.geocode.LocatorTask: a task that finds locations for addresses and addresses for locations; here only its request forwarder.
package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class LocatorTask {
    public static void a(LocatorTask target, CoreRequest coreRequest) {
    }
}
