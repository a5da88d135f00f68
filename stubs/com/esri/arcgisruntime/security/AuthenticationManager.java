// Stand-in for the GIS SDK's security.AuthenticationManager: holds the challenge handler, the OAuth configurations and the credential cache.
package com.esri.arcgisruntime.security;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * getOAuthConfiguration always gives null and CredentialCache.clear does nothing in this stub,
 * whereas the SDK looks up a configuration registered for the URL and empties the credential
 * cache.
 */
public final class AuthenticationManager {
    private static AuthenticationChallengeHandler sAuthenticationChallengeHandler;
    private static final List<OAuthConfiguration> sOAuthConfigurations = new ArrayList<>();

    private AuthenticationManager() {
    }

    public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
        return sAuthenticationChallengeHandler;
    }

    public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler handler) {
        sAuthenticationChallengeHandler = handler;
    }

    public static OAuthConfiguration getOAuthConfiguration(String url) throws MalformedURLException {
        return null;
    }

    public static final class CredentialCache {
        private CredentialCache() {
        }

        public static void clear() {
        }

        public static class CredentialCacheChangedEvent {
        }

        public interface CredentialCacheChangedListener {
            void credentialCacheChanged(CredentialCacheChangedEvent event);
        }
    }
}
