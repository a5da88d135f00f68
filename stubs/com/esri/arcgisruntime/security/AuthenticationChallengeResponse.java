// Stand-in for the GIS SDK's security.AuthenticationChallengeResponse: a handler's answer to a challenge (action and parameter, or an error).
package com.esri.arcgisruntime.security;

import java.io.IOException;

public class AuthenticationChallengeResponse {
    private final Action mAction;
    private final Object mParam;
    private final IOException mAuthenticationError;

    public AuthenticationChallengeResponse(Action action, Object param) {
        mAction = action;
        mParam = param;
        mAuthenticationError = null;
    }

    public AuthenticationChallengeResponse(IOException authenticationError) {
        mAction = Action.CANCEL;
        mParam = null;
        mAuthenticationError = authenticationError;
    }

    public Action getAction() {
        return mAction;
    }

    public Object getParam() {
        return mParam;
    }

    public IOException getAuthenticationError() {
        return mAuthenticationError;
    }

    public enum Action {
        CANCEL, CONTINUE_AFTER_APPLYING_CLIENT_CERT, CONTINUE_WITH_CREDENTIAL, CONTINUE_WITH_SELF_SIGNED_RESPONSE;
    }
}
