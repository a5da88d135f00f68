// Stand-in for the GIS SDK's internal.io.RequestParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;

public class RequestParameters implements RemoteResource {
    public RequestParameters(Object value, Object value2, Object value3) {
    }
}
