// Stand-in for the GIS SDK's internal.io.SimpleRemoteResource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.security.Credential;

public class SimpleRemoteResource {
    public SimpleRemoteResource(String text, Credential credential, Object value) {
    }
}
