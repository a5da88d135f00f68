// Stand-in for the GIS SDK's internal.security.AccessToken: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.security;

public class AccessToken {
    public String getToken() {
        return null;
    }

    public String getTokenValue() {
        return null;
    }
}
