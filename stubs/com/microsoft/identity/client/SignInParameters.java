// Stand-in for the Microsoft sign-in library (MSAL): parameters of an interactive sign-in.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SignInParameters {
    public final Activity activity;
    public final String loginHint;
    public final List<String> scopes;
    public final AuthenticationCallback callback;

    SignInParameters(SignInParametersBuilder builder) {
        this.activity = builder.activity;
        this.loginHint = builder.loginHint;
        this.scopes = builder.scopes;
        this.callback = builder.callback;
    }

    public static SignInParametersBuilder builder() {
        return new SignInParametersBuilder();
    }

    public static class SignInParametersBuilder {
        Activity activity;
        String loginHint;
        final List<String> scopes = new ArrayList<>();
        AuthenticationCallback callback;

        public SignInParametersBuilder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public SignInParametersBuilder withLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public SignInParametersBuilder withScope(String scope) {
            this.scopes.add(scope);
            return this;
        }

        public SignInParametersBuilder withScopes(List<String> scopes) {
            this.scopes.addAll(scopes);
            return this;
        }

        public SignInParametersBuilder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
