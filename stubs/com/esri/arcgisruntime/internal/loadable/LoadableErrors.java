// Stand-in for the GIS SDK's internal.loadable.LoadableErrors: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.loadable;

public class LoadableErrors {
    public static Throwable toThrowable(Object value) {
        return null;
    }
}
