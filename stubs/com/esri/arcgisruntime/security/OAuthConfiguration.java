// Stand-in for the GIS SDK's security.OAuthConfiguration: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

import android.os.Bundle;

public class OAuthConfiguration {
    public Object getClientId() {
        return null;
    }

    public Object getCulture() {
        return null;
    }

    public Object getExpiration() {
        return null;
    }

    public String getPortalUrl() {
        return null;
    }

    public Bundle getRedirectUri() {
        return null;
    }
}
