// Stand-in for the GIS SDK's internal.concurrent.BackgroundExecutors: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.Executor;

public class BackgroundExecutors {
    public static Executor getExecutor() {
        return null;
    }
}
