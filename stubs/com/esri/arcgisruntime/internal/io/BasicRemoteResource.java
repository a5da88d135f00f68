// Stand-in for the GIS SDK's internal.io.BasicRemoteResource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public class BasicRemoteResource implements RemoteResource {
    public BasicRemoteResource(String text, Credential credential, RequestConfiguration requestConfiguration) {
    }
}
