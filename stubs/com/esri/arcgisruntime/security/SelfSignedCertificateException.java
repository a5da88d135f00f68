// Stand-in for the GIS SDK's security.SelfSignedCertificateException: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class SelfSignedCertificateException extends CertificateException {
    public SelfSignedCertificateException(String text, Throwable throwable, X509Certificate x509Certificate) {
    }

    public X509Certificate getCertificate() {
        return null;
    }
}
