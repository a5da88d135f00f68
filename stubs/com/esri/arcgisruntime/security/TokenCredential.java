// Stand-in for the GIS SDK's security.TokenCredential: the interface, with the methods its callers use.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.AccessToken;

public interface TokenCredential {
    default AccessToken getToken() {
        return null;
    }

    void setToken(AccessToken accessToken);
}
