// Stand-in for the GIS SDK's security.SelfSignedResponse: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

public class SelfSignedResponse {
    public SelfSignedResponse(boolean flag, boolean flag2) {
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isTrusted() {
        return false;
    }
}
