// Stand-in for the Microsoft sign-in library (MSAL): the result of a sign-in or token request.
package com.microsoft.identity.client;

import java.util.Date;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();

    Date getExpiresOn();

    String[] getScope();
}
