// Stand-in for the GIS SDK's internal.io.ServerRestInfo: a server's REST info (versions, auth info, sharing support).
package com.esri.arcgisruntime.internal.io;

public class ServerRestInfo {
    private String mUrl;
    private String mVersion;
    private String mFallbackVersion;
    private AuthInfo mAuthInfo;

    public AuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    public String getFallbackVersion() {
        return mFallbackVersion;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    public boolean isAccessible(String requestPath) {
        return false;
    }

    public boolean supportsSharing(boolean sharingRest) {
        return false;
    }

    public static class AuthInfo {
        private String mEndpoint;

        public String getEndpoint() {
            return mEndpoint;
        }
    }
}
