// Stand-in for the GIS SDK's internal.security.CredentialChangedNotifier: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

public class CredentialChangedNotifier {
    public CredentialChangedListener mListener;

    protected CredentialChangedNotifier() {
    }

    public CredentialChangedNotifier(CredentialChangedListener credentialChangedListener) {
    }

    public void onCredentialChanged(CredentialChangedEvent credentialChangedEvent) {
    }
}
