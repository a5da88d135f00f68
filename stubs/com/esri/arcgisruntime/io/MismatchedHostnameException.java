// Stand-in for the GIS SDK's io.MismatchedHostnameException: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.io;

import java.io.IOException;
import java.security.cert.X509Certificate;

public class MismatchedHostnameException extends IOException {
    public X509Certificate getCertificate() {
        return null;
    }

    public boolean isSelfSigned() {
        return false;
    }
}
