// Stand-in for the GIS SDK's security.OAuthLoginManager: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

public class OAuthLoginManager {
    public OAuthLoginManager(String text, Object value, Object value2, Object value3) {
    }

    public void setCulture(Object value) {
    }

    public void setupPKCEParameters() {
    }
}
