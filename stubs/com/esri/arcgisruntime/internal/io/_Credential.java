// Stand-in for the GIS SDK's internal.io._Credential: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.security.Credential;

public class _Credential extends Credential {
    public Credential getCredential() {
        return null;
    }
}
