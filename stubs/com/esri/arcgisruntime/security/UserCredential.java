// Stand-in for the GIS SDK's security.UserCredential: a user name and password, or a token, for a secured service.
package com.esri.arcgisruntime.security;

public class UserCredential extends Credential {
    private final String mPassword;
    private final String mReferer;
    private String mTokenValue;

    public UserCredential(String username, String password) {
        this(username, password, null);
    }

    public UserCredential(String username, String password, String referer) {
        mUsername = username;
        mPassword = password;
        mReferer = referer;
    }

    public static UserCredential createFromToken(String token, String referer) {
        UserCredential credential = new UserCredential(null, null, referer);
        credential.mTokenValue = token;
        return credential;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getReferer() {
        return mReferer;
    }

    public String getTokenValue() {
        return mTokenValue;
    }
}
