// Stand-in for the GIS SDK's internal.io.RequestHandler: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public class RequestHandler {
    public RequestHandler(Object value, Credential credential, RequestConfiguration requestConfiguration) {
    }
}
