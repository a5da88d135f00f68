// Stand-in for the GIS SDK's internal.apachehttp.client5.http.ssl.SSLConnectionSocketFactoryBuilder: the SDK's shaded builder of TLS socket factories.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.ssl;

import javax.net.ssl.SSLContext;
import org.apache.hc.core5.http.ssl.TLS;

public class SSLConnectionSocketFactoryBuilder {
    private SSLContext mSslContext;
    private TLS[] mTlsVersions;
    private a mHostnameVerifier;

    public static SSLConnectionSocketFactoryBuilder b() {
        return new SSLConnectionSocketFactoryBuilder();
    }

    public SSLConnectionSocketFactoryBuilder a(SSLContext sslContext) {
        mSslContext = sslContext;
        return this;
    }

    public SSLConnectionSocketFactoryBuilder a(TLS... tlsVersions) {
        mTlsVersions = tlsVersions;
        return this;
    }

    public SSLConnectionSocketFactoryBuilder a(a hostnameVerifier) {
        mHostnameVerifier = hostnameVerifier;
        return this;
    }

    /**
     * Ignores the stored context, TLS versions and verifier in this stub, whereas Apache
     * HttpClient's builder builds them into the factory.
     */
    public SSLConnectionSocketFactory a() {
        return new SSLConnectionSocketFactory();
    }
}
