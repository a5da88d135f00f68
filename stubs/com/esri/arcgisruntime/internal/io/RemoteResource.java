// Stand-in for the GIS SDK's internal.io.RemoteResource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

public class RemoteResource implements com.esri.arcgisruntime.io.RemoteResource {
    public RemoteResource(Object value, Object value2, Object value3) {
    }
}
