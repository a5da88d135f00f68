// Stand-in for the GIS SDK's internal.concurrent.i: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.ExecutorService;

public class i {
    public static ExecutorService b() {
        return null;
    }
}
