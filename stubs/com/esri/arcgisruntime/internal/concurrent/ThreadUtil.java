// Stand-in for the GIS SDK's internal.concurrent.ThreadUtil: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

public class ThreadUtil {
    public static boolean isMainThread() {
        return false;
    }
}
