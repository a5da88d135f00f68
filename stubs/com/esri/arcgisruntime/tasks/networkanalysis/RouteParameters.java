// Stand-in for the GIS SDK's tasks.networkanalysis.RouteParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRouteParameters;

public class RouteParameters {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core object.
     */
    public static RouteParameters createFromInternal(CoreRouteParameters coreRouteParameters) {
        return null;
    }

    /**
     * Always null in this stub, unlike the SDK, which returns the wrapped core object.
     */
    public CoreRouteParameters getInternal() {
        return null;
    }
}
