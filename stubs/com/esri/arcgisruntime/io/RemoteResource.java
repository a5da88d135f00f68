// Stand-in for the GIS SDK's io.RemoteResource: the interface, with the methods its callers use.
package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.security.Credential;

public interface RemoteResource {
    default Credential getCredential() {
        return null;
    }

    default RequestConfiguration getRequestConfiguration() {
        return null;
    }

    default String getUri() {
        return null;
    }

    /**
     * Ignored here; SDK implementers keep the credential.
     */
    default void setCredential(Credential credential) {
    }

    default void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
