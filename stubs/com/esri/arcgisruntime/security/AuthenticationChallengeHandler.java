// Stand-in for the GIS SDK's security.AuthenticationChallengeHandler: the interface, with the methods its callers use.
package com.esri.arcgisruntime.security;

public interface AuthenticationChallengeHandler {
    AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge);
}
