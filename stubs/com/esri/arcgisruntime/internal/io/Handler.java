// Stand-in for the GIS SDK's internal.io.Handler: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;

public class Handler implements RemoteResource {
    public Handler(Object value, Object value2, Object value3) {
    }
}
