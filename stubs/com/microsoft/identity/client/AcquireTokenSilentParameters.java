// Stand-in for the Microsoft sign-in library (MSAL): parameters of a silent token request.
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.List;

public class AcquireTokenSilentParameters {
    public final IAccount account;
    public final String authority;
    public final List<String> scopes;
    public final SilentAuthenticationCallback callback;

    public AcquireTokenSilentParameters(Builder builder) {
        this.account = builder.account;
        this.authority = builder.authority;
        this.scopes = builder.scopes;
        this.callback = builder.callback;
    }

    public static class Builder {
        IAccount account;
        String authority;
        final List<String> scopes = new ArrayList<>();
        SilentAuthenticationCallback callback;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
