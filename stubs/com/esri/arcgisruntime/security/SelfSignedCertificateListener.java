// Stand-in for the GIS SDK's security.SelfSignedCertificateListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.security;

import java.security.cert.X509Certificate;

public interface SelfSignedCertificateListener {
    default SelfSignedResponse checkServerTrusted(X509Certificate[] x509Certificate, String text) {
        return null;
    }
}
