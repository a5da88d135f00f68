// Stand-in for the GIS SDK's security.CredentialChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.security;

public interface CredentialChangedListener {
    default void credentialChanged(CredentialChangedEvent credentialChangedEvent) {
    }
}
