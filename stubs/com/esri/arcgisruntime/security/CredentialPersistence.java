// Stand-in for the GIS SDK's security.CredentialPersistence: the interface, with the methods its callers use.
package com.esri.arcgisruntime.security;

public interface CredentialPersistence {
    void add(CredentialCacheEntry credentialCacheEntry);

    void clear();

    Iterable<CredentialCacheEntry> getCredentials();

    void remove(String text);

    void update(CredentialCacheEntry credentialCacheEntry);
}
