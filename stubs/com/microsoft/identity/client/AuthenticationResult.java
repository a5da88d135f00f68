// Stand-in for the Microsoft sign-in library (MSAL): the result of a sign-in or token request.
package com.microsoft.identity.client;

import java.util.Date;

public class AuthenticationResult implements IAuthenticationResult {
    private final String accessToken;
    private final IAccount account;
    private final Date expiresOn;
    private final String[] scope;

    public AuthenticationResult(String accessToken, IAccount account, Date expiresOn, String[] scope) {
        this.accessToken = accessToken;
        this.account = account;
        this.expiresOn = expiresOn;
        this.scope = scope;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public IAccount getAccount() {
        return account;
    }

    @Override
    public Date getExpiresOn() {
        return expiresOn;
    }

    @Override
    public String[] getScope() {
        return scope;
    }
}
