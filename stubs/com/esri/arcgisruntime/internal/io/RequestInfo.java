// Stand-in for the GIS SDK's internal.io.RequestInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

public class RequestInfo {
    public RequestInfo(String text, Object value, Object value2) {
    }
}
