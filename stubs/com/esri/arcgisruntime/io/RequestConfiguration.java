// Stand-in for the GIS SDK's io.RequestConfiguration: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.io;

import java.util.HashMap;
import java.util.Map;

public class RequestConfiguration {
    public int getConnectionTimeout() {
        return 0;
    }

    /**
     * Null here; the SDK returns the shared configuration.
     */
    public static RequestConfiguration getGlobalRequestConfiguration() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public int getMaxNumberOfAttempts() {
        return 0;
    }

    public boolean isForcePost() {
        return false;
    }

    public boolean isIssueAuthenticationChallenge() {
        return false;
    }
}
