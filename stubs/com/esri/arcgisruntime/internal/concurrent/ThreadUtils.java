// Stand-in for the GIS SDK's internal.concurrent.ThreadUtils: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

public class ThreadUtils {
    public static boolean hasLooper() {
        return false;
    }

    public static boolean isMainThread() {
        return false;
    }
}
