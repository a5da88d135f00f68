package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import unnamed.ArgumentChecks;
import unnamed.NativeObjectConverter;

/**
 * Factory to create an {@link SSLContext} with the given KeyStores.
 *
 */
public class SslContextFactory {

    /**
     * Creates an {@link SSLContext} with the given key.
     *
     * @param privateKeystore        The source containing the client certificate and private key. If null, no client
     *                               certificate will be used.
     * @param privateKeystorePassword A password, or null to indicate none.
     * @param trustedCaKeystore      The trust list of certificate authorities.
     * @return The {@link SSLContext}.
     */
    public static SSLContext createSslContext(KeyStore privateKeystore,
            String privateKeystorePassword,
            KeyStore trustedCaKeystore) throws IOException {
        try {
            // Without a client store, the key managers stay null and no client certificate is
            // offered.
            KeyManager[] keyManagers = null;
            if (privateKeystore != null) {
                keyManagers = createKeyManagers(privateKeystore,
                        privateKeystorePassword);
            }

            TrustManager[] trustManagers = createTrustManagers(trustedCaKeystore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the provider use its default source.
            sslContext.init(keyManagers,
                    trustManagers,
                    null);

            return sslContext;
        } catch (Exception e) {
            // Every failure, including bad passwords and unknown algorithms, is turned into an
            // IOException that keeps only the message.
            NativeObjectConverter.throwIo(e.getMessage());
            return null;
        }
    }

    private static KeyManager[] createKeyManagers(KeyStore keystore, String keystorePassword) throws
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException {
        if (keystore != null) {
            KeyManagerFactory kmf = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // A null password is only accepted when the keys are not protected.
            kmf.init(keystore,
                    keystorePassword != null ?
                            keystorePassword.toCharArray() :
                            null);
            return kmf.getKeyManagers();
        } else {
            ArgumentChecks.fail("Keystore may not be null");
        }

        return null;
    }

    private static TrustManager[] createTrustManagers(KeyStore trustStore) throws KeyStoreException, NoSuchAlgorithmException {
        // Trust decisions are delegated to SelfSignedTrustManager with the given store, even when
        // that store is null.
        return new TrustManager[] { new SelfSignedTrustManager(trustStore) };
    }
}
