// Stand-in for the GIS SDK's security.CertificateCredential: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security._ClientCredential;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class CertificateCredential extends Credential {
    public CertificateCredential(String text, PrivateKey privateKey, X509Certificate[] x509Certificate) {
    }

    public String getAlias() {
        return null;
    }

    public _ClientCredential getInternal() {
        return null;
    }

    public Object getPrivateKey() {
        return null;
    }
}
