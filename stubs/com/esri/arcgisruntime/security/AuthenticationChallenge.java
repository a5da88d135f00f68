// Stand-in for the GIS SDK's security.AuthenticationChallenge: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.io.RequestInfo;
import com.esri.arcgisruntime.io.RemoteResource;
import java.io.IOException;

/**
 * Both constructors here keep nothing, so getType, getException and getRemoteResource give null,
 * whereas the SDK returns the challenge's own type, cause and resource.
 */
public class AuthenticationChallenge {
    private boolean pKCESupported;

    public AuthenticationChallenge(Type type, IOException iOException, RequestInfo requestInfo, int value) {
    }

    public AuthenticationChallenge(Type type, IOException iOException, RemoteResource remoteResource, int value, Object value2, Object value3, boolean flag) {
    }

    public IOException getException() {
        return null;
    }

    public RemoteResource getRemoteResource() {
        return null;
    }

    public String getRemoteResourceOwningSystemUrl() {
        return null;
    }

    public Type getType() {
        return null;
    }

    public boolean isOAuthApproveChallenge() {
        return false;
    }

    public boolean isPKCESupported() {
        return pKCESupported;
    }

    public boolean isRemoteResourceFederated() {
        return false;
    }

    public void setPKCESupported(boolean flag) {
        this.pKCESupported = flag;
    }

    public enum Type {
        CERTIFICATE_CHALLENGE, OAUTH_CREDENTIAL_CHALLENGE, SELF_SIGNED_CHALLENGE, UNKNOWN, USER_CREDENTIAL_CHALLENGE;
    }
}
