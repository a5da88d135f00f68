// Stand-in for the GIS SDK's internal.concurrent.ThreadChecks: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

public class ThreadChecks {
    public static boolean isMainThread() {
        return false;
    }
}
