/*
 * Decides server certificate trust for TLS connections, falling back from the platform's default
 * trust store to an optional extra key store and then to per-certificate decisions for self-signed
 * certificates. checkServerTrusted records chains that fail path validation while in date, then
 * accepts them if trust-all is on, if a cached or pending decision says so, or if the registered
 * listener trusts them. The static helpers let callers inspect a failed connection's IOException,
 * look up the decision for its certificate and record a pending response, which a later handshake
 * consumes. All decision state is static and shared by every instance.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.util.CertificateArrays;
import com.esri.arcgisruntime.io.MismatchedHostnameException;
import com.esri.arcgisruntime.security.SelfSignedCertificateException;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;


public final class SelfSignedTrustManager implements X509TrustManager {

  /**
   * Session cache of decisions keyed by leaf certificate; entries come from responses whose
   * caching is enabled and live until clearSessionCache.
   */
  private static final Map<X509Certificate, Boolean> sCertSession = new ConcurrentHashMap<X509Certificate, Boolean>(
      4, 0.75f, 4);

  private final X509TrustManager mStandardTrustManager;
  private final X509TrustManager mKeystoreTrustManager;

  /**
   * Read on every checkServerTrusted call, so enabling it applies from the next handshake on.
   */
  private static boolean sTrustAllSigners;
  private static SelfSignedCertificateListener sSelfSignedCertificateListener;

  /**
   * Leaf certificates seen failing path validation while in date; ArrayList is unsynchronized, so
   * every access locks on the list itself.
   */
  private static final List<X509Certificate> sSelfSignedCerts = new ArrayList<>();

  /**
   * Responses recorded from failed connections, waiting to be consumed once by
   * resolveCachedDecision.
   */
  private static final Map<X509Certificate, SelfSignedResponse> sPendingCerts = new ConcurrentHashMap<>(4, 0.75f, 4);

  public SelfSignedTrustManager(KeyStore keyStoreTrustManager) throws KeyStoreException, NoSuchAlgorithmException {

    // A null key store makes the factory use the JVM's default trust store.
    mStandardTrustManager = createTrustManager(null);
    if (keyStoreTrustManager != null) {
      mKeystoreTrustManager = createTrustManager(keyStoreTrustManager);
    } else {
      mKeystoreTrustManager = null;
    }
  }

  /**
   * Returns the session decision if one exists, otherwise consumes a pending response, or null
   * when neither is known. A pending response is removed on use, so one recorded with caching
   * disabled applies to a single lookup only.
   */
  public static Boolean resolveCachedDecision(X509Certificate cert) {
    // Return the cached decision if there is one
    if (sCertSession.containsKey(cert)) {
      return sCertSession.get(cert);
    }

    // Pull decisions from sPendingCerts
    if (sPendingCerts.containsKey(cert)) {
      SelfSignedResponse response = sPendingCerts.remove(cert);
      final boolean trusted = response.isTrusted();
      if (response.isCacheEnabled()) {
        sCertSession.put(cert, trusted);
      }
      return trusted;
    }

    return null;
  }

  /**
   * Extracts the leaf certificate from a handshake failure caused by
   * SelfSignedCertificateException or from a MismatchedHostnameException; any other exception
   * yields null.
   */
  private static X509Certificate getSelfSignedCertificate(IOException ex) {
    if (ex instanceof SSLHandshakeException) {
      if (ex.getCause() instanceof SelfSignedCertificateException) {
        return ((SelfSignedCertificateException) (ex.getCause())).getCertificate();
      }
    } else if (ex instanceof MismatchedHostnameException) {
      MismatchedHostnameException mex = (MismatchedHostnameException) ex;
      return mex.getCertificate();
    }
    return null;
  }

  /**
   * True only when a decision exists and it is to distrust; with no certificate or no decision the
   * answer is false. Like resolveCachedDecision, this can consume a pending response.
   */
  public static boolean isCertificateUntrusted(IOException ex) {
    X509Certificate cert = getSelfSignedCertificate(ex);
    if (cert != null) {
      Boolean trusted = resolveCachedDecision(cert);
      if (trusted != null) {
        return !trusted;
      }
    }
    return false;
  }

  /**
   * Determines whether the SSL connection was aborted, judged by the message of the exception or of its cause.
   */
  private static boolean isConnectionAborted(IOException ex) {
    // Match both "Connection abort" and "connection abort"
    return ((ex instanceof SSLException) && (
        (ex.getMessage() != null && ex.getMessage().toLowerCase(Locale.ROOT).contains("connection abort"))
            || (ex.getCause() != null && ex.getCause().getMessage() != null
            && ex.getCause().getMessage().toLowerCase(Locale.ROOT).contains("connection abort"))));
  }

  public static boolean isUnverifiedHostnameMismatch(IOException ex) {
    return (ex instanceof MismatchedHostnameException) && !((MismatchedHostnameException) ex).isSelfSigned();
  }

  private static boolean isKnownSelfSignedCert(IOException ex) {
    X509Certificate cert = getSelfSignedCertificate(ex);
    return cert != null && containsSelfSignedCert(cert);
  }

  /**
   * Example: an SSLPeerUnverifiedException whose message contains "Connection aborted" is a
   * failure, but it is also an SSLException judged aborted, so the result is false.
   */
  public static boolean isRecoverableTrustFailure(IOException ex) {
    boolean isFailure = isKnownSelfSignedCert(ex)
        || (ex instanceof javax.net.ssl.SSLPeerUnverifiedException);
    boolean isNoRetry = isConnectionAborted(ex);
    return isFailure && !isNoRetry;
  }

  /**
   * Tries the default manager first; if it rejects the chain, the key store manager's verdict
   * stands, including its own exception.
   */
  @Override
  public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {

    try {
      mStandardTrustManager.checkClientTrusted(chain, authType);
    } catch (CertificateException e) {
      if (mKeystoreTrustManager != null) {
        mKeystoreTrustManager.checkClientTrusted(chain, authType);
      } else {
        throw e;
      }
    }
  }

  @Override
  public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
    // cex2 is never null past the second try: either a return happens or it is assigned.
    CertificateException cex1;
    CertificateException cex2 = null;

    try {
      mStandardTrustManager.checkServerTrusted(chain, authType);
      return;
    } catch (CertificateException e) {
      cex1 = e;
    }

    try {
      if (mKeystoreTrustManager != null) {
        mKeystoreTrustManager.checkServerTrusted(chain, authType);
        return;
      } else {
        // Throwing cex1 here is caught just below, so without a key store manager cex2 becomes the
        // default manager's exception.
        throw cex1;
      }

    } catch (CertificateException e) {
      cex2 = e;
    }

    boolean isDateValid = true;
    try {
      // Only the leaf's dates are checked; an expired or not-yet-valid leaf is not recorded and
      // cannot pass through trust-all, but can still be accepted by a decision below.
      chain[0].checkValidity();
    } catch (CertificateExpiredException | CertificateNotYetValidException e) {
      isDateValid = false;
    }

    // A path validation or path building failure with an in-date leaf is treated as self-signed,
    // and the exception is rewrapped to carry the leaf so callers can later extract it from the
    // handshake failure.
    if ((cex2.getCause() != null) && (cex2.getCause() instanceof CertPathValidatorException
        || cex2.getCause() instanceof java.security.cert.CertPathBuilderException) && isDateValid) {
      cex2 = new SelfSignedCertificateException(cex2.getMessage(), cex2, chain[0]);

      synchronized (sSelfSignedCerts) {
        if (!sSelfSignedCerts.contains(chain[0])) {
          sSelfSignedCerts.add(chain[0]);
        }
        // The leaf is recorded before this return, so even trusted-all certificates are known to
        // containsSelfSignedCert.
        if (sTrustAllSigners) {
          return;
        }
      }
    }

    // Check the session cache, which will check pending certs
    Boolean trusted = resolveCachedDecision(chain[0]);

    // If the certificate decision is unknown, check the listener
    if (trusted == null) {
      if (sSelfSignedCertificateListener != null) {
        // Example: no cached decision, listener returns trusted with caching on; the leaf is
        // stored as true in the session cache and the method returns without throwing.
        SelfSignedResponse listenerResponse = sSelfSignedCertificateListener.checkServerTrusted(chain, authType);

        // Without a response from the listener the certificate is rejected
        if (listenerResponse == null) {
          throw cex2;
        }

        final boolean isTrustedCert = listenerResponse.isTrusted();
        if (listenerResponse.isCacheEnabled()) {
          sCertSession.put(chain[0], isTrustedCert);
        }
        trusted = isTrustedCert;
      } else {
        throw cex2;
      }
    }

    // Every rejection throws cex2, which is the self-signed wrapper when the path check failed as
    // above.
    if (!trusted) {
      throw cex2;
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {

    if (mKeystoreTrustManager != null) {
      // With a key store, the accepted issuers are those of both managers combined.
      return CertificateArrays.concat(new X509Certificate[][] {mStandardTrustManager.getAcceptedIssuers(),
          mKeystoreTrustManager.getAcceptedIssuers()});
    }
    return mStandardTrustManager.getAcceptedIssuers();
  }

  public static boolean isTrustAllSigners() {
    return sTrustAllSigners;
  }

  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return sSelfSignedCertificateListener;
  }

  public static boolean containsSelfSignedCert(X509Certificate certificate) {
    synchronized (sSelfSignedCerts) {
      return sSelfSignedCerts.contains(certificate);
    }
  }

  public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
    sSelfSignedCertificateListener = listener;
  }

  /**
   * Only disabling triggers a client rebuild; an IOException from the rebuild is swallowed,
   * leaving the flag already changed.
   */
  public static void setTrustAllSigners(boolean trustAllSigners) {
    sTrustAllSigners = trustAllSigners;
    if (!trustAllSigners) {
      try {
        HttpClientManager.rebuildClient();
      } catch (IOException ignored) {
        // Ignored
      }
    }
  }

  /**
   * Ignored when the certificate already has a session decision, so the session cache always takes
   * precedence over a new pending response.
   */
  public static void recordPendingResponse(IOException ex, SelfSignedResponse response) {
    X509Certificate cert = getSelfSignedCertificate(ex);
    if (cert != null) {
      if (!sCertSession.containsKey(cert)) {
        sPendingCerts.put(cert, response);
      }
    }
  }

  /**
   * Get the user's SSL response choices for the self-signed certs.
   *
   * @param ex The exception raised by the server connection.
   * @return The user's SSL response choices.
   */
  public static SelfSignedResponse getSelfSignedResponse(IOException ex) {
    X509Certificate cert = getSelfSignedCertificate(ex);
    if (cert != null) {
      // Session decisions are reported with caching set to true; a pending response is returned
      // without being removed, unlike in resolveCachedDecision.
      if (sCertSession.containsKey(cert)) {
        return new SelfSignedResponse(Boolean.TRUE.equals(sCertSession.get(cert)), true);
      } else {
        return sPendingCerts.get(cert);
      }
    }
    return null;
  }

  private X509TrustManager createTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
    String defaultAlg = TrustManagerFactory.getDefaultAlgorithm();
    TrustManagerFactory factory = TrustManagerFactory.getInstance(defaultAlg);

    factory.init(keyStore);
    TrustManager[] tm = factory.getTrustManagers();
    // The factory's first manager is assumed to be the X509 one and is cast directly.
    if (tm.length == 0) {
      throw new NoSuchAlgorithmException("no trust manager found");
    }
    return (X509TrustManager) tm[0];
  }

  /**
   * Clears the cached certificate decisions and rebuilds the client.
   */
  public static void clearSessionCache() {
    // Only session decisions are cleared; pending responses and the recorded self-signed
    // certificates remain.
    sCertSession.clear();
    try {
      HttpClientManager.rebuildClient();
    } catch (IOException ignored) {
    }
  }
}
