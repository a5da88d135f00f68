// Stand-in for the GIS SDK's security.OAuthTokenCredential: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

public class OAuthTokenCredential extends Credential {
    public boolean checkTokensAndRefresh() {
        return false;
    }

    public String getAccessToken() {
        return null;
    }

    public String getRefreshToken() {
        return null;
    }

    public boolean isAccessTokenExpired() {
        return false;
    }

    public void revokeToken() {
    }

    public void setPKCEParameters(String text, String text2, String text3) {
    }

    public void setRefreshTokenExpirationInterval(long value) {
    }
}
