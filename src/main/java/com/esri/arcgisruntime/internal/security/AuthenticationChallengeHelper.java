/*
 * Resolves authentication challenges one at a time. requestResponse registers the calling thread's
 * challenge, waits on a shared lock, and then answers from stored state: a self-signed policy, or
 * a cached credential keyed by the resource's host cache key. Only when nothing is stored does it
 * ask the registered handler. A handler answer is written back to the credential cache or the
 * self-signed trust manager, and a null or CANCEL answer cancels waiting challenges whose URI
 * contains the same key. The class also keeps OAuth configurations keyed by normalized portal URL
 * and forwards SSL and self-signed settings to the HTTP layer.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.SelfSignedTrustManager;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthenticationChallengeHelper {

  /**
   * Serializes challenge handling, so at most one challenge is resolved or shown to the handler at
   * a time. Host cancellation and the cancelled check both run while this lock is held.
   */
  private static final Object CHALLENGE_LOCK = new Object();

  /**
   * Challenges registered but not yet resolved, keyed by the id of the requesting thread, so each
   * thread has at most one entry.
   */
  private static final ConcurrentHashMap<Long, PendingChallenge> sPendingChallenges =
      new ConcurrentHashMap<>();

  /**
   * Keys are normalized cache keys of portal URLs, or null for a configuration added without a
   * portal URL.
   */
  private static final Map<String, OAuthConfiguration> sOAuthConfigs =
      Collections.synchronizedMap(new HashMap<>());

  private static AuthenticationChallengeHandler sHandler;

  /**
   * Writes a handler's answer back so that findStoredResponse can reuse it for later challenges on
   * the same key. Other actions, such as CANCEL, a null response, an empty key and OAuth approve
   * challenges all store nothing.
   */
  private static void applyResponse(String key, AuthenticationChallenge challenge,
      AuthenticationChallengeResponse response) {
    if (!StringUtils.isEmpty(key)) {
      if (challenge != null && response != null && !challenge.isOAuthApproveChallenge()) {
        switch (response.getAction()) {
          case CONTINUE_WITH_CREDENTIAL:
          case CONTINUE_AFTER_APPLYING_CLIENT_CERT: {
            // The action fixes the param type: a Credential here, which is cached under the host
            // key and also set on the challenged resource.
            Credential credential = (Credential) response.getParam();
            CredentialCacheManager cache = CredentialCacheManager.getInstance();
            cache.addCredential(key, credential);
            challenge.getRemoteResource().setCredential(credential);
            break;
          }
          case CONTINUE_WITH_SELF_SIGNED_RESPONSE: {
            SelfSignedResponse sslResponse = (SelfSignedResponse) response.getParam();
            SelfSignedTrustManager.recordPendingResponse(challenge.getException(),
                sslResponse);
            break;
          }
        }
      }
    }
  }

  /**
   * Matching is a case-insensitive substring test of the key against each pending URI, so any URI
   * containing the key text is cancelled, not only exact hosts.
   */
  private static void cancelChallengesForHost(String host) {
    for (PendingChallenge pendingChallenge : sPendingChallenges.values()) {
      AuthenticationChallenge challenge = pendingChallenge.getChallenge();
      if (challenge.getRemoteResource() != null && challenge.getRemoteResource().getUri() != null) {
        String uri = challenge.getRemoteResource().getUri();
        if (uri.toLowerCase(Locale.ENGLISH).contains(host.toLowerCase(Locale.ENGLISH))) {
          pendingChallenge.setCancelled(true);
        }
      }
    }
  }

  /**
   * Returns null when nothing usable is stored, which tells requestResponse to ask the handler. An
   * empty key, a null challenge, an OAuth approve challenge and any unlisted challenge type also
   * give null.
   */
  private static AuthenticationChallengeResponse findStoredResponse(String key,
      AuthenticationChallenge challenge) {
    if (!StringUtils.isEmpty(key) && challenge != null && !challenge.isOAuthApproveChallenge()) {
      switch (challenge.getType()) {
        case SELF_SIGNED_CHALLENGE: {
          // Look to see if we have a policy applied for the self signed certificate.
          SelfSignedResponse sslResponse =
              SelfSignedTrustManager.getSelfSignedResponse(challenge.getException());
          if (sslResponse != null) {
            return new AuthenticationChallengeResponse(
                AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE,
                sslResponse);
          }
          break;
        }
        case OAUTH_CREDENTIAL_CHALLENGE: {
          // Find the handling credential in our cache.
          CredentialCacheManager cache = CredentialCacheManager.getInstance();
          Credential credential = cache.getCredential(key);
          if (credential != null) {
            // A cached credential of another type, or an expired token, is not reused and falls
            // through to the handler.
            if (credential instanceof OAuthTokenCredential) {
              OAuthTokenCredential oauthCred = (OAuthTokenCredential) credential;
              if (oauthCred.isAccessTokenExpired()) {
                // The credential is stale so challenge the user again.
                break;
              }
              return new AuthenticationChallengeResponse(
                  AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
                  credential);
            }
          }
          break;
        }
        case CERTIFICATE_CHALLENGE: {
          // Find the handling credential in our cache.
          CredentialCacheManager cache = CredentialCacheManager.getInstance();
          Credential credential = cache.getCredential(key);
          if (credential != null) {
            return new AuthenticationChallengeResponse(
                AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT,
                credential);
          }
          break;
        }
        case USER_CREDENTIAL_CHALLENGE: {
          // Find the handling credential in our cache.
          CredentialCacheManager cache = CredentialCacheManager.getInstance();
          Credential credential = cache.getCredential(key);
          if (credential != null) {
            return new AuthenticationChallengeResponse(
                AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
                credential);
          }
          break;
        }
      }
    }
    return null;
  }

  /**
   * A missing URI or one that fails URL parsing yields null. requestResponse then skips cache
   * lookup, write-back and host cancellation, and only the handler is consulted.
   */
  private static String getChallengeHost(AuthenticationChallenge challenge) {
    try {
      if (challenge != null && challenge.getRemoteResource() != null
          && StringUtils.isNotEmpty(challenge.getRemoteResource().getUri())) {
        return ServiceAuthHelper
            .buildCacheKey(new URL(challenge.getRemoteResource().getUri()));
      }
    } catch (MalformedURLException e) {
      // Absorb the exception.
    }
    return null;
  }

  public static AuthenticationChallengeHandler getHandler() {
    return sHandler;
  }

  public static SelfSignedCertificateListener getSelfSignedListener() {
    return SelfSignedTrustManager.getSelfSignedCertificateListener();
  }

  public static boolean isSelfSignedEnabled() {
    return SelfSignedTrustManager.isTrustAllSigners();
  }

  public static void loadKeyStore(KeyStore keyStore, String password,
      KeyStore trustStore) throws IOException {
    HttpClientManager.configureSsl(keyStore, password, trustStore);
  }

  /**
   * Resets the HTTP client security setup and drops cached CERTIFICATE authentication types
   * together.
   */
  public static void resetClientCertificates() throws IOException {
    HttpClientManager.resetSecurity();
    ServiceAuthHelper.clearCachedAuthTypes(AuthenticationType.CERTIFICATE);
  }

  public static void resetSelfSignedCertificates() {
    SelfSignedTrustManager.clearSessionCache();
  }

  public static void addOAuthConfiguration(OAuthConfiguration config) {
    // Stored under the normalized cache key of the portal URL, the same key lookups and removals
    // use. A null portal URL, or one that cannot be parsed, is stored as returned.
    String key = config.getPortalUrl();
    if (key != null) {
      // A malformed URL is not rethrown here; the raw portal URL becomes the key instead, which
      // lookups that normalize the URL will not match.
      try {
        key = ServiceAuthHelper.buildCacheKey(new URL(StringUtils.normalizeUrl(key)));
      } catch (MalformedURLException e) {
        // Keep the portal URL as returned.
      }
    }
    sOAuthConfigs.put(key, config);
  }

  public static boolean removeOAuthConfiguration(String url) throws
      MalformedURLException {
    // A null url removes the configuration stored under the null key. A malformed url throws
    // MalformedURLException out of this method.
    String key = (url != null)
        ? ServiceAuthHelper.buildCacheKey(new URL(StringUtils.normalizeUrl(url)))
        : url;

    OAuthConfiguration config = sOAuthConfigs.remove(key);
    return config != null;
  }

  public static void clearOAuthConfigurations() {
    sOAuthConfigs.clear();
  }

  public static void setSelfSignedListener(SelfSignedCertificateListener listener) {
    SelfSignedTrustManager.setSelfSignedCertificateListener(listener);
  }

  public static void setSelfSignedEnabled(boolean enabled) {
    SelfSignedTrustManager.setTrustAllSigners(enabled);
  }

  public static OAuthConfiguration getOAuthConfiguration(String uri)
      throws MalformedURLException {
    Map<String, OAuthConfiguration> configs = sOAuthConfigs;
    // A configuration stored under the null key takes precedence over any URL-specific one,
    // whatever uri is passed.
    OAuthConfiguration config = configs.get(null);
    if (config == null && StringUtils.isNotEmpty(uri)) {
      String key = ServiceAuthHelper.buildCacheKey(new URL(StringUtils.normalizeUrl(uri)));
      config = configs.get(key);
    }
    return config;
  }

  public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler handler) {
    // Null is ignored, so once a handler is set this method cannot clear it.
    if (handler != null) {
      sHandler = handler;
    }
  }

  public static AuthenticationChallengeResponse requestResponse(AuthenticationChallenge challenge) {
    // Registered before taking the lock, so a thread that cancels a host while this one is still
    // waiting can find and mark this entry.
    sPendingChallenges.put(Thread.currentThread().getId(), new PendingChallenge(challenge));
    synchronized (CHALLENGE_LOCK) {
      PendingChallenge pendingChallenge =
          sPendingChallenges.remove(Thread.currentThread().getId());
      AuthenticationChallenge authenticationChallenge = pendingChallenge.getChallenge();
      // When cancelled by another thread's null or CANCEL answer for the same host, this thread
      // skips lookup and handler and returns null.
      if (!pendingChallenge.isCancelled()) {
        String key = getChallengeHost(authenticationChallenge);
        AuthenticationChallengeResponse response =
            findStoredResponse(key, authenticationChallenge);
        if (response == null) {
          AuthenticationChallengeHandler handler = sHandler;
          response = handler != null
              ? handler.handleChallenge(authenticationChallenge)
              : null;
          applyResponse(key, authenticationChallenge, response);
          // A null or CANCEL answer cancels the waiting challenges for this host, so the user is
          // not asked again for each queued request.
          if (StringUtils.isNotEmpty(key) && (response == null ||
              response.getAction() == AuthenticationChallengeResponse.Action.CANCEL)) {
            cancelChallengesForHost(key);
          }
        }
        return response;
      }
    }
    return null;
  }

  /**
   * Mutable cancel flag paired with a challenge. It is written and read only while CHALLENGE_LOCK
   * is held, which makes the write visible to the waiting thread.
   */
  public static final class PendingChallenge {

    private boolean mIsCancelled = false;
    private final AuthenticationChallenge mAuthenticationChallenge;

    public PendingChallenge(AuthenticationChallenge authenticationChallenge) {
      mAuthenticationChallenge = authenticationChallenge;
    }

    public AuthenticationChallenge getChallenge() {
      return mAuthenticationChallenge;
    }

    public boolean isCancelled() {
      return mIsCancelled;
    }

    public void setCancelled(boolean cancelled) {
      mIsCancelled = cancelled;
    }
  }
}
