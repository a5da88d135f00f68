// Stand-in for the GIS SDK's internal.security.CacheListenerWrapper: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationManager;

public class CacheListenerWrapper {
    protected CacheListenerWrapper() {
    }

    public CacheListenerWrapper(AuthenticationManager.CredentialCache.CredentialCacheChangedListener credentialCacheChangedListener) {
    }

    public AuthenticationManager.CredentialCache.CredentialCacheChangedListener getListener() {
        return null;
    }
}
