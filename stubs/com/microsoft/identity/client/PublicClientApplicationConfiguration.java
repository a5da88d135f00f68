// Stand-in for the Microsoft sign-in library (MSAL): the client configuration (its default authority).
package com.microsoft.identity.client;

import java.net.MalformedURLException;
import java.net.URL;

public class PublicClientApplicationConfiguration {
    public static class Authority {
        private final String url;

        Authority(String url) {
            this.url = url;
        }

        public URL getAuthorityURL() {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final Authority authority;

    PublicClientApplicationConfiguration(String authorityUrl) {
        this.authority = new Authority(authorityUrl);
    }

    public Authority getDefaultAuthority() {
        return authority;
    }
}
