/*
 * Builds and runs HTTP requests to map servers and portals, with subclasses supplying the path,
 * the HTTP request and the parsing of the result. buildRequest attaches a token as a query
 * parameter or a header, merges redirect parameters and picks GET or POST. execute2 runs the retry
 * loop: it calls the subclass's createHttpRequest, reads the response through one static
 * ResponseReader and, on an IOException, asks shouldRetry. shouldRetry may follow a redirect,
 * switch to HTTPS, clear a token, apply a client certificate or raise an authentication challenge.
 * Server REST info is loaded lazily through a nested RestInfoRequest and kept on the instance; it
 * decides header versus query tokens, federated credentials and OAuth support, while credential
 * validity is recorded in the shared credential cache under the host key.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutors;
import com.esri.arcgisruntime.internal.concurrent.CancellableTask;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.SimpleRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.SelfSignedTrustManager;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PlainTextRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.security.AccessToken;
import com.esri.arcgisruntime.internal.security.AuthenticationChallengeHelper;
import com.esri.arcgisruntime.internal.security.CredentialCacheManager;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

import unnamed.ArgumentChecks;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;
import unnamed.StringUtils2;
import org.apache.hc.core5.net.URLEncodedUtils;

/**
 * Generic over the result type T that fetchResult produces. Each instance holds mutable
 * per-request state (URL fields, attempt count, redirect parameters, loaded server info) that the
 * retry loop changes between attempts.
 */
public abstract class BaseRequest<T> {

  /**
   * The "f" query parameter with "json" value.
   */
  protected static final NameValuePair jsonFormatParam = new BasicNameValuePair("f", "json");
  /**
   * For these hosts supportsAuthorizationHeader returns false before any version check, so the
   * token always travels as a query parameter.
   */
  private static final Set<String> HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER = new HashSet<>(Arrays.asList(
      "geocode.arcgis.com", "geoenrich.arcgis.com",
      "basemaps-api.arcgis.com", "basemapsdev-api.arcgis.com",
      "ibasemaps-api.arcgis.com", "ibasemapsdev-api.arcgis.com"));
  /**
   * Count of failed attempts. shouldRetry increments it before comparing it with the configured
   * maximum, and nested info and token requests start from this count and hand their final count
   * back.
   */
  protected int attemptCount = 0;
  private boolean mAsync = true;
  protected String requestUrl;
  protected final CoreRequest coreRequest;
  protected final RemoteResource remoteResource;
  protected String serverHost;
  protected String baseUrl;
  protected AuthenticationChallenge authenticationChallenge;
  private static String localServerUrl;
  private String mOAuthAccessToken;
  private ServerRestInfo mServerRestInfo;
  /**
   * Query parameters taken from a redirect location. buildRequest drops caller parameters with the
   * same names and appends these instead, unencoded.
   */
  private final Map<String, String> mRedirectParams = new HashMap<>();
  /**
   * Set when shouldRetry follows a 301 or 302. From then on buildRequest sends to requestUrl
   * instead of getRequestPath, and uses the resource's credential only if the redirect stayed in
   * the original domain.
   */
  boolean redirected = false;
  /**
   * Cleared by fetchToken for anonymous access and set again by shouldRetry for any other auth
   * type; every write to the credential cache in execute2 checks it.
   */
  private boolean mCanCacheCredential = true;
  private boolean mUseAuthTypeTokenRatherThanNone = false;
  /**
   * Static, so every request of every subclass reads responses through this one reader.
   */
  private static ResponseReader mResponseFetcher = new ResponseReader();
  private boolean mUseToken = true;
  /**
   * Set by getChallengeType from fetched portal info and copied into the challenge right after
   * that call, so it only carries a value once getChallengeType has run.
   */
  private boolean mIsPKCESupported = false;

  /**
   * A null url falls back to the resource's URI. The resource must not be null, since credentials
   * and configuration are read from it throughout.
   */
  public BaseRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url) {
    Preconditions.checkNotNull(remoteResource, "remoteResource");
    this.coreRequest = coreRequest;
    this.remoteResource = remoteResource;
    initUrl(url == null ? remoteResource.getUri() : url);
  }

  /**
   * Derives the three URL fields: requestUrl is the normalized URL, serverHost is the
   * credential-cache key built from it, and baseUrl is the scheme plus that key. A redirect calls
   * this again, so all three move to the new location together.
   */
  private void initUrl(String url) {
    if (url == null || url.isEmpty()) {
      ArgumentChecks.throwIllegalArgument("URL must not be null or empty");
      return;
    }
    requestUrl = StringUtils.normalizeUrl(url);
    try {
      final URL validUrl = new URL(requestUrl);
      serverHost = ServiceAuthHelper.buildCacheKey(validUrl);
      baseUrl = validUrl.getProtocol() + "://" + serverHost;
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e.getMessage(), e.getCause());
    }
  }


  /**
   * Recognises a 403 whose message contains "ssl required", from either a JSON-embedded error or
   * an HTTP status. In that case it rewrites requestUrl to HTTPS so the next attempt, which
   * rebuilds the request, uses it; any other error leaves the URL untouched.
   */
  private boolean handleSslRequired(IOException e) {

    boolean requireSsl = false;
    if (e instanceof JsonEmbeddedException) {
      JsonEmbeddedException je = (JsonEmbeddedException) e;
      if (je.getCode() == 403 && je.getMessage().toLowerCase().contains("ssl required")) {
        requireSsl = true;
      }
    } else if (e instanceof HttpResponseException) {
      HttpResponseException re = (HttpResponseException) e;
      if (re.getStatusCode() == 403 && re.getMessage().toLowerCase().contains("ssl required")) {
        requireSsl = true;
      }
    }

    if (requireSsl) {
      requestUrl = ServiceAuthHelper.toHttpsUrl(requestUrl);
    }

    return requireSsl;
  }

  /**
   * Loads the server REST info once and keeps it. Info and token requests skip this, so their own
   * fetch does not start another info fetch.
   */
  private void ensureServerRestInfo() throws IOException {
    // Get the server REST information.
    if (!(this instanceof RestInfoRequest) && !(this instanceof TokenRequest) && (mServerRestInfo == null)) {
      final RestInfoRequest restInfoRequest = new RestInfoRequest(remoteResource, buildInfoUrl(requestUrl, baseUrl));
      // The nested request inherits the attempt count, so its retries spend this request's budget.
      restInfoRequest.attemptCount = attemptCount;
      try {
        mServerRestInfo = restInfoRequest.fetchResult();
      } catch (IOException e) {
        // The nested shouldRetry already counted the failure. Subtracting one lets this request's
        // own increment land back on that count: a nested count of 3 becomes 2 here and 3 again
        // after the increment.
        attemptCount = restInfoRequest.attemptCount - 1;
        throw e;
      }
    }
  }

  public static String getLocalServerUrl() {
    return localServerUrl;
  }

  /**
   * Returns the cache key of the server named in the REST info URL. It returns null when there is
   * no info, no URL or a malformed URL; execute2 uses the key to record validity under a second
   * host.
   */
  private String getServerHost() {
    String url = mServerRestInfo != null ? mServerRestInfo.getUrl() : null;
    if (StringUtils.isNotEmpty(url)) {
      try {
        url = StringUtils.normalizeServerUrl(url);
        return ServiceAuthHelper.buildCacheKey(new URL(url));
      } catch (MalformedURLException ignore) {
      }
    }
    return null;
  }

  public static ResponseReader getResponseFetcher() {
    return mResponseFetcher;
  }

  private boolean isUseAuthTypeToken() {
    return mUseAuthTypeTokenRatherThanNone;
  }

  private boolean isUseToken() {
    return mUseToken;
  }

  /**
   * Obtains a token, places it in the query or in an authorization header, merges redirect
   * parameters and picks GET or POST. fetchToken runs first because it may load the server REST
   * info that supportsAuthorizationHeader needs for its version check.
   */
  public final HttpRequestBuilder buildRequest(List<NameValuePair> params, boolean forcePost) throws IOException {
    String accessToken = null;
    final Credential credential = remoteResource.getCredential();
    // After a redirect to another domain the resource's credential is not used, so no token for it
    // is fetched there. The OAuth access token set on this request remains a fallback.
    if (credential != null && (!redirected || ServiceAuthHelper.isSameDomain(requestUrl, remoteResource.getUri()))) {
      accessToken = fetchToken();
    }
    if (accessToken == null) {
      accessToken = getOAuthAccessToken();
    }

    // params is modified in place; servers without header support receive the token as a "token"
    // parameter.
    if (accessToken != null && isUseToken() && !supportsAuthorizationHeader()) {
      params.add(new BasicNameValuePair("token", accessToken));
    }

    // For each redirect parameter, only the first caller parameter with the same name, ignoring
    // case, is removed, so that name is not sent twice.
    if (!mRedirectParams.isEmpty()) {
      for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
        for (Iterator<NameValuePair> iterator = params.iterator(); iterator.hasNext(); ) {
          NameValuePair param = iterator.next();
          if (param.getName().equalsIgnoreCase(entry.getKey())) {
            iterator.remove();
            break;
          }
        }
      }
    }

    final String path = getRequestPath();
    // After a redirect the request goes to the redirected requestUrl instead of the subclass path.
    final String requestBase = redirected ? ServiceAuthHelper.encodeUrl(requestUrl) : ServiceAuthHelper.encodeUrl(path);

    RequestConfiguration requestConfig = getRequestConfiguration();
    if (requestConfig != null && requestConfig.isForcePost()) {
      forcePost = true;
    }

    Charset utf8 = null;
    StringBuilder requestUrlBuilder = null;
    if (!forcePost) {
      requestUrlBuilder = new StringBuilder(requestBase);
      if ((params != null && !params.isEmpty()) || !mRedirectParams.isEmpty()) {
        // Parameters are joined with "?", or with "&" when the base already carries a query.
        if (requestUrlBuilder.indexOf("?") < 0) {
          requestUrlBuilder.append('?');
        } else {
          requestUrlBuilder.append('&');
        }
        boolean set = false;
        if (params != null && !params.isEmpty()) {
          utf8 = Charset.forName("UTF-8");
          requestUrlBuilder.append(URLEncodedUtils.format(params, utf8));
          set = true;
        }
        // Redirect values are appended as stored, without the UTF-8 encoding applied to the
        // caller's parameters.
        for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
          if (set) {
            requestUrlBuilder.append("&");
          }
          requestUrlBuilder.append(entry.getKey());
          requestUrlBuilder.append("=");
          requestUrlBuilder.append(entry.getValue());
          set = true;
        }
      }
    }

    boolean useGet = false;
    // A GET URL longer than 2000 characters switches to POST: a 2100-character URL becomes a POST
    // to requestBase with params as a UTF-8 form body. requestUrlBuilder is null only when
    // forcePost is set, and the short-circuit keeps its length from being read then.
    if (forcePost || requestUrlBuilder.length() > 2000) {
      useGet = false;
    } else {
      useGet = true;
    }
    HttpRequestBuilder requestBuilder;
    if (useGet) {
      requestBuilder = HttpRequestBuilder.newGetRequest(requestUrlBuilder.toString());
    } else {
      // The form body holds params only; redirect parameters are added to the URL only in the GET
      // branch.
      requestBuilder = HttpRequestBuilder.newPostRequest(requestBase);
      if (params != null) {
        if (utf8 == null) {
          utf8 = Charset.forName("UTF-8");
        }
        requestBuilder = requestBuilder.setFormParamsWithCharset(params, utf8);
      }
    }
    // Servers that accept it get the token as a Bearer value in a header instead of the query.
    if (accessToken != null && isUseToken() && supportsAuthorizationHeader()) {
      requestBuilder.addHeader("X-Esri-Authorization", "Bearer " + accessToken);
    }

    // A referer header derived from the credential and the configuration is added only when the
    // helper classifies the path as non-local and non-OSM.
    if (ServiceAuthHelper.isNonLocalNonOsmUrl(path)) {
      requestBuilder.addHeader("referer", ServiceAuthHelper.getReferer(remoteResource.getCredential(), getRequestConfiguration()));
    }

    // The request configuration is applied last to the finished builder.
    return requestBuilder.applyConfiguration(requestConfig);
  }

  /**
   * Decides after a failed attempt whether execute2 tries again, and changes state so the next
   * attempt differs: a new URL, an HTTPS URL, a cleared token, a credential set on the resource,
   * or an accepted challenge. It returns false once the count reaches the maximum. It may throw
   * the original error for an unknown challenge type, the handler's error, or a
   * CancellationException on a cancelled challenge.
   */
  public boolean shouldRetry(IOException e) {
    try {
      // With a maximum of 5 attempts, the fifth failure raises the count to 5 and stops retrying
      // before any other handling.
      if (++attemptCount >= getRequestConfiguration().getMaxNumberOfAttempts()) {
        return false;
      }

      // Handle 301 and 302 redirects.
      if (handleRedirect(e)) {
        redirected = true;
        return true;
      }

      // Handle SSL required error simply by switching from http to https.
      if (handleSslRequired(e)) {
        return true;
      }

      // Check for unverified hostname mismatch error. That is, the hostname or domain on the server certificate does not match that in
      // the URL used by the client.
      if (ServiceAuthHelper.requiresAuthentication(e, this) && !SelfSignedTrustManager.isUnverifiedHostnameMismatch(e) && !SelfSignedTrustManager.isCertificateUntrusted(e)) {
        // If the app is using a REST API Key, fail here because the API Key is invalid.
        if (coreRequest != null && StringUtils.isNotEmpty(coreRequest.getApiKey()) && ServiceAuthHelper.requiresAuthentication(e, this)) {
          // While an API key is in use, an authentication error ends retrying here; execute2 then
          // reports it through wrapApiKeyError.
          return false;
        }
        // Determine the authentication type.
        AuthenticationType authType = AuthenticationType.UNKNOWN;
        // Auth handling only runs for authentication errors that are not certificate
        // hostname-mismatch or trust failures. If the type cannot be determined it stays UNKNOWN.
        try {
          authType = ServiceAuthHelper.determineAuthType(e, serverHost);
        } catch (IOException ignored) {
        }

        // Any auth type other than NONE re-enables the caching that fetchToken may have turned
        // off.
        if (authType != AuthenticationType.NONE) {
          setCanCacheCredential(true);
        }

        // An OAuthTokenRequest whose session was invalidated skips the token-specific retries
        // below and goes straight to a challenge, which getChallengeType then turns into an OAuth
        // challenge.
        boolean ignoreServerFailure = this instanceof OAuthTokenRequest && authType == AuthenticationType.TOKEN && ServiceAuthHelper.isSessionInvalidated(e);
        // Clearing the token held by a username credential keeps that credential from supplying
        // the stale token again; the next attempt's fetchToken goes to the cache or a new
        // TokenRequest with the same username and password.
        if (!ignoreServerFailure &&
            authType == AuthenticationType.TOKEN &&
            ServiceAuthHelper.isInvalidToken(e) &&
            ServiceAuthHelper.hasUsernameAndPassword(remoteResource.getCredential())) {
          // Clear the access token, but keep the user credential to fetch a new token.
          ((UserCredential) remoteResource.getCredential()).setToken(null);
          return true;
        }
        boolean clientCertAppliesAutomatically = false;
        AuthenticationChallengeResponse response = null;
        // Check if the server is shared and can authenticate via client certificates.
        if (!ignoreServerFailure && authType == AuthenticationType.TOKEN && mServerRestInfo == null) {
          // For token auth without server info, the info is loaded here. A failure is ignored and
          // simply leaves the info null.
          try {
            ensureServerRestInfo();
          } catch (IOException ignored) {
          }

          // A sharing-capable server that is known to use certificates, or whose resource already
          // holds a certificate credential, is retried with the client certificate instead of a
          // challenge. A missing credential is taken from the cache under the info URL's host, or
          // created empty.
          if (mServerRestInfo != null &&
              mServerRestInfo.supportsSharing(isSharingRest()) &&
              (ServiceAuthHelper.getCachedAuthType(mServerRestInfo.getUrl()) == AuthenticationType.CERTIFICATE ||
                  remoteResource.getCredential() instanceof CertificateCredential)) {
            if (remoteResource.getCredential() == null) {
              // Use a cached credential if there is one.
              final URL validUrl = new URL(mServerRestInfo.getUrl());
              final String serverHost = ServiceAuthHelper.buildCacheKey(validUrl);
              final CredentialCacheManager.CacheEntry entry = CredentialCacheManager.getInstance().getCacheEntry(serverHost);
              if (entry == null || entry.getCredential() == null) {
                remoteResource.setCredential(new CertificateCredential(null, null, null));
              } else {
                remoteResource.setCredential(entry.getCredential());
              }
            }
            clientCertAppliesAutomatically = true;
            response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, null);
          }
        }

        // When no client certificates are applied, retry when applicable.
        if (!clientCertAppliesAutomatically) {
          // Retry on an SSL internal error.
          if (e instanceof SSLProtocolException && e.getMessage() != null && e.getMessage().toLowerCase(Locale.ENGLISH).contains("internal error")) {
            // An SSL protocol error whose message contains "internal error" is retried as is,
            // without a challenge.
            return true;
          }
          // Retry if a token is required and can be obtained.
          if (!ignoreServerFailure &&
              (authType == AuthenticationType.TOKEN || authType == AuthenticationType.HTTP || authType == AuthenticationType.CERTIFICATE) &&
              (isTokenRequired(authType, e) || isTokenRequired(authType))) {
            // Retries when a shared server still needs a token for a username credential, or when
            // the credential cache supplies a usable credential. The one-argument isTokenRequired
            // may set that credential on the resource.
            return true;
          }

          // No suitable credential in the cache, or one previously cached failed.
          if (AuthenticationChallengeHelper.getHandler() == null ||
              !getRequestConfiguration().isIssueAuthenticationChallenge()) {
            // With no challenge handler registered, or challenges disabled in the configuration,
            // retrying ends.
            return false;
          }

          AuthenticationChallenge.Type challengeType = getChallengeType(e, authType);
          if (challengeType == null || challengeType == AuthenticationChallenge.Type.UNKNOWN) {
            // An undetermined challenge type rethrows the original error; sneakyThrow lets it
            // leave although the method declares no checked exception.
            throw e;
          }

          authenticationChallenge = new AuthenticationChallenge(challengeType, e, remoteResource, attemptCount,
              mServerRestInfo == null ? null : ServiceAuthHelper.buildServerContextUrl(mServerRestInfo.getUrl()),
              mServerRestInfo == null ? false : mServerRestInfo.supportsSharing(isSharingRest()), false);
          // isPKCESupported is read after getChallengeType, which may have just set it from portal
          // info.
          authenticationChallenge.setPKCESupported(isPKCESupported());

          // A null answer from the handler is treated as a cancel.
          response = AuthenticationChallengeHelper.requestResponse(authenticationChallenge);
          if (response == null) {
            response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
          }
        }

        switch (response.getAction()) {
          case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
            // The challenge is satisfied, so retry the request.
            return true;
          case CONTINUE_WITH_CREDENTIAL:
            final Credential selectedCredential = (Credential) response.getParam();
            if (authType == AuthenticationType.HTTP && selectedCredential instanceof UserCredential) {
              // Cache the credential to be used for pre-auth if same host next time.
              try {
                // HTTP auth with a username credential stores it for baseUrl so later requests to
                // that host can send it up front; a failure to store it does not block the retry.
                HttpClientManager.setCredential(baseUrl, selectedCredential);
              } catch (IOException ignored) {
              }
            }
            return true;
          case CONTINUE_WITH_SELF_SIGNED_RESPONSE:
            final SelfSignedResponse challengeResponse = (SelfSignedResponse) response.getParam();
            // A self-signed certificate is retried only if the user marked it trusted.
            return challengeResponse.isTrusted();
          case CANCEL:
          default:
            // Terminate the request early for REST info and token requests.
            if (this instanceof RestInfoRequest || this instanceof TokenRequest) {
              // Setting the count to the maximum also stops the parent request. With a maximum of
              // 5, the parent takes 5 minus 1 = 4, increments to 5 and returns false.
              attemptCount = getRequestConfiguration().getMaxNumberOfAttempts();
            }
            // The handler's IOException is rethrown as is; otherwise a CancellationException is
            // thrown with the original error as cause.
            if (response.getAuthenticationError() instanceof IOException) {
              throw (IOException) response.getAuthenticationError();
            } else {
              CancellationException ce = new CancellationException("User cancelled authentication challenge");
              ce.initCause(e);
              throw ce;
            }
        }
      }

      // Errors that are not redirects, SSL-required or authentication errors are not retried.
      return false;
    } catch (Throwable thrown) {
      // Lets checked IOExceptions from the steps above leave shouldRetry, which declares none.
      throw sneakyThrow(thrown);
    }
  }

  public abstract T fetchResult() throws IOException;

  /**
   * Called anew for every attempt by execute2, so URL, token or credential changes made by
   * shouldRetry take effect in the next request.
   */
  public abstract HttpRequestBuilder createHttpRequest() throws IOException;

  public abstract String getRequestPath();

  /**
   * Records whether the core request that this request serves is asynchronous.
   */
  public void setAsync(boolean async) {
    mAsync = async;
  }

  public boolean isAsync() {
    return mAsync;
  }

  /**
   * Runs fetchResult in a CancellableTask on the shared background executor and returns the task
   * itself as the future.
   */
  public ListenableFuture<T> submitAsync() {
    final CancellableTask<T> task = new CancellableTask<>(new Callable<T>() {
      @Override
      public T call() throws IOException {
        return fetchResult();
      }
    });
    BackgroundExecutors.getExecutor().execute(task);
    return task;
  }

  public byte[] getBytes() throws IOException {
    // These readers share execute2 and cast its result to the type the chosen ResponseType
    // produces.
    return (byte[]) execute2(ResponseType.BYTES, null);
  }

  public ResponseData getHeadersAndBytes() throws IOException {
    return (ResponseData) execute2(ResponseType.HEADERS_AND_BYTES, null);
  }

  public String getString() throws IOException {
    return (String) execute2(ResponseType.STRING, null);
  }

  public String getOAuthAccessToken() {
    return mOAuthAccessToken;
  }

  public RemoteResource getRemoteResource() {
    return remoteResource;
  }

  public RequestConfiguration getRequestConfiguration() {
    RequestConfiguration requestConfig = remoteResource.getRequestConfiguration();
    // Falls back to the global configuration when the resource has none, so callers never receive
    // null.
    return requestConfig == null ? RequestConfiguration.getGlobalRequestConfiguration() : requestConfig;
  }

  /**
   * Returns the REST information of the server.
   *
   * @return an object of ServerRestInfo, or {@code null} if the information is not available.
   */
  public ServerRestInfo getServerRestInfo() {
    return mServerRestInfo;
  }

  public boolean isPKCESupported() {
    return mIsPKCESupported;
  }

  public boolean isSharingRest() {
    // Portal requests always count as sharing REST, other requests do so when their URL contains
    // "/sharing/rest" in any case; this also picks the info URL and the federation check.
    return this instanceof PortalRequest || requestUrl.toLowerCase(Locale.ROOT).contains("/sharing/rest");
  }

  /**
   * Portals of version 5.1 or later and servers of 10.5.1 or later accept the token header: a
   * server reporting 10.4 gets a query token. With no server info loaded yet, or no version, the
   * answer is false, so the token goes in the query.
   */
  public boolean supportsAuthorizationHeader() {
    if (HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER.contains(ServiceAuthHelper.getDomain(requestUrl))) {
      return false;
    }
    if (this instanceof PortalRequest) {
      final String version = ((PortalRequest) this).getPortalVersion();
      if (StringUtils.isNotEmpty(version)) {
        return StringUtils.compareVersions(version, "5.1") >= 0;
      }
    } else if (mServerRestInfo != null) {
      String version = mServerRestInfo.getVersion();
      // A blank version from the server info falls back to its fallback version before the
      // comparison.
      if (StringUtils.isBlank(version)) {
        version = mServerRestInfo.getFallbackVersion();
      }
      if (StringUtils.isNotEmpty(version)) {
        return StringUtils.compareVersions(version, "10.5.1") >= 0;
      }
    }
    return false;
  }

  /**
   * Returns the access token for the current credential, or null when none applies. Along the way
   * it may load server info, import a certificate keystore, register an HTTP credential or run a
   * nested TokenRequest.
   */
  public String fetchToken() throws IOException {
    AuthenticationType authType = AuthenticationType.NONE;
    // A RestInfoRequest always stays anonymous, so fetching server info never needs a token.
    if (!(this instanceof RestInfoRequest)) {
      authType = ServiceAuthHelper.resolveAuthType(requestUrl, isUseAuthTypeToken());
    }
    // Anonymous access does not cache credentials.
    if (authType == AuthenticationType.NONE) {
      setCanCacheCredential(false);
    }

    // Token auth needs the server info to find the OAuth endpoint and to learn whether the server
    // is federated.
    if (authType == AuthenticationType.TOKEN && mServerRestInfo == null) {
      ensureServerRestInfo();
    }

    final Credential credential = remoteResource.getCredential();
    if (credential != null) {
      if (credential instanceof CertificateCredential) {
        HttpClientManager.importKeyStore(((CertificateCredential) credential).getInternal());
      }

      String oAuthServerUrl = mServerRestInfo == null ? null : mServerRestInfo.getAuthInfo().getEndpoint();
      Credential tokenCredential = credential;
      // For a sharing-capable server the credential is wrapped with the info URL, so the token is
      // obtained for the federated server.
      if (mServerRestInfo != null && mServerRestInfo.supportsSharing(isSharingRest())) {
        tokenCredential = new FederatedCredential(mServerRestInfo.getUrl(), credential);
      }

      // An OAuth credential refreshes its own tokens when needed and supplies the access token
      // directly.
      if (tokenCredential instanceof OAuthTokenCredential && authType == AuthenticationType.TOKEN) {
        final OAuthTokenCredential oAuthCredential = (OAuthTokenCredential) tokenCredential;
        oAuthCredential.checkTokensAndRefresh();
        return oAuthCredential.getAccessToken();
      } else if (authType == AuthenticationType.TOKEN) {
        // Check if the token is cached for current credential.
        AccessToken accessToken = CredentialCacheManager.getInstance().getToken2(serverHost, remoteResource.getCredential());
        // Falls back to the token held by a username credential when the cache has none.
        if (accessToken == null && tokenCredential instanceof UserCredential) {
          accessToken = ((UserCredential) tokenCredential).getToken();
        }
        if (accessToken == null) {
          // Request a new token.
          FederatedCredential federatedCredential = null;
          if (tokenCredential instanceof FederatedCredential) {
            federatedCredential = (FederatedCredential) tokenCredential;
          }
          final TokenRequest tokenRequest = new TokenRequest(remoteResource, baseUrl, oAuthServerUrl, federatedCredential, true);
          // The nested token request shares the attempt budget; on failure the count is handed
          // back minus one, as in ensureServerRestInfo.
          tokenRequest.attemptCount = attemptCount;
          try {
            accessToken = tokenRequest.fetchResult();
          } catch (IOException e) {
            attemptCount = tokenRequest.attemptCount - 1;
            throw e;
          }
        }
        if (accessToken != null) {
          return accessToken.getTokenValue();
        }
      } else if (authType == AuthenticationType.HTTP) {
        // HTTP auth sends no token; the credential is registered with the HTTP client for baseUrl
        // instead.
        HttpClientManager.setCredential(baseUrl, tokenCredential);
      }
    }

    // Reached for anonymous access, HTTP auth, no credential, or a token request that produced no
    // token.
    return null;
  }

  /**
   * Only a 301 or 302 with a non-empty message is followed. The stored redirect parameters are
   * cleared before the call that receives the map, and initUrl then moves all URL fields to the
   * new location.
   */
  private boolean handleRedirect(IOException e) {
    if (e instanceof HttpResponseException) {
      HttpResponseException re = (HttpResponseException) e;
      int code = re.getStatusCode();
      if ((code == 301 || code == 302) && StringUtils.isNotEmpty(e.getMessage())) {
        mRedirectParams.clear();
        initUrl(ServiceAuthHelper.getRedirectLocation(requestUrl, re, mRedirectParams, true));
        return true;
      }
    }

    return false;
  }

  public boolean isCanCacheCredential() {
    return mCanCacheCredential;
  }

  public void setUseAuthTypeTokenRatherThanNone(boolean useAuthTypeTokenRatherThanNone) {
    mUseAuthTypeTokenRatherThanNone = useAuthTypeTokenRatherThanNone;
  }

  /**
   * Builds a multipart request carrying params and one file part from the attachment. Unlike
   * buildRequest, the token here does not depend on isUseToken or on the redirect state.
   */
  public HttpRequestBuilder buildAttachmentRequest(List<NameValuePair> params, CoreRequestAttachment attachment) throws IOException {
    String token = null;
    if (remoteResource.getCredential() != null) {
      token = fetchToken();
    }
    if (token != null && !supportsAuthorizationHeader()) {
      params.add(new BasicNameValuePair("token", token));
    }
    final String path = getRequestPath();
    MultipartEntity entity = new MultipartEntity(params);
    entity.addFilePart(attachment.getName(), attachment.getFileName(), attachment.getContentType(), attachment.getData().toByteArray());
    HttpRequestBuilder requestBuilder = HttpRequestBuilder.newEntityRequest(path, entity);
    if (token != null && supportsAuthorizationHeader()) {
      requestBuilder.addHeader("X-Esri-Authorization", "Bearer " + token);
    }
    if (ServiceAuthHelper.isNonLocalNonOsmUrl(path)) {
      requestBuilder.addHeader("referer", ServiceAuthHelper.getReferer(remoteResource.getCredential(), getRequestConfiguration()));
    }
    return requestBuilder.applyConfiguration(getRequestConfiguration());
  }

  public InputStream getStream(ResponseCallback callback) throws IOException {
    return (InputStream) execute2(ResponseType.STREAM, callback);
  }

  /**
   * Loops until an attempt succeeds or shouldRetry returns false. Each pass rebuilds the request
   * via createHttpRequest and reads the response as the given type; callback is only used for
   * streams.
   */
  private Object execute2(ResponseType responseType, ResponseCallback callback) throws IOException {
    Object result = null;
    boolean retry;
    do {
      try {
        HttpRequestBuilder requestBuilder = createHttpRequest();
        switch (responseType) {
          case BYTES:
            result = getResponseFetcher().fetchBytes(requestBuilder);
            break;
          case STREAM:
            result = getResponseFetcher().fetchStream(requestBuilder, callback);
            break;
          case STRING:
            result = getResponseFetcher().fetchText(requestBuilder);
            break;
          case HEADERS_AND_BYTES:
            result = getResponseFetcher().fetchResponse(requestBuilder);
          default:
            break;
        }
        final Credential credential = remoteResource.getCredential();
        // On success the credential is marked VALID for this host, which the waiting logic in
        // isTokenRequired relies on.
        if (credential != null && isCanCacheCredential()) {
          CredentialCacheManager.getInstance().setCredentialValidity(serverHost, credential,
              CredentialCacheManager.ValidityState.VALID);

          // For shared resources the credential is also marked valid under the host taken from the
          // server REST info URL, so a federated server and its portal share the cached validity.
          final String otherServerHost = getServerHost();
          // A non-empty second host implies the server info is present, so supportsSharing cannot
          // be called on null here.
          if (StringUtils.isNotEmpty(otherServerHost) && mServerRestInfo.supportsSharing(isSharingRest())) {
            CredentialCacheManager.getInstance().setCredentialValidity(otherServerHost, credential,
                CredentialCacheManager.ValidityState.VALID);
          }
        }
        retry = false;
      } catch (IOException e) {
        final Credential credential = remoteResource.getCredential();
        // An authentication failure marks the credential INVALID before shouldRetry runs, so a
        // challenge or cache lookup in that call sees it as failed.
        if (credential != null && ServiceAuthHelper.requiresAuthentication(e, BaseRequest.this)) {
          // Check if user cancelled or failed to authenticate when attempting to use an invalid cached credential.
          if (isCanCacheCredential()) {
            CredentialCacheManager.getInstance().setCredentialValidity(serverHost, credential,
                CredentialCacheManager.ValidityState.INVALID);
          }
        }

        retry = shouldRetry(e);
        if (!retry) {
          // When retrying ends, the credential is removed from the cache for this host before the
          // error is thrown.
          if (credential != null && isCanCacheCredential()) {
            CredentialCacheManager.getInstance().removeCredential(serverHost, credential);
          }
          // Report an API key error if an API key is in use.
          throw wrapApiKeyError(e);
        }
      }
    } while (retry);

    return result;
  }

  /**
   * Replaces an authentication error, raised while an API key is in use, with a logged IOException
   * whose message shows an abbreviated key and the resource URI. The original error stays as the
   * cause; any other error is returned unchanged.
   */
  private IOException wrapApiKeyError(IOException e) {
    if (coreRequest != null && StringUtils.isNotEmpty(coreRequest.getApiKey()) && ServiceAuthHelper.requiresAuthentication(e, this)) {
      // No way to authenticate as we are currently using REST api key. Most likely it has expired, is invalid,
      // or does not have the proper permissions to access this resource.
      final String msg = "The API key `" + StringUtils.abbreviateKey(coreRequest.getApiKey()) + "` is invalid, expired, or does not have access to the resource: `" + remoteResource.getUri() + "`. " +
          "Please visit https://developers.arcgis.com/api-keys to configure the API key to access the resource, or to create a new API key.";
      Logger.getLogger("ArcGISRuntime").info(msg);
      return new IOException(msg, e);
    }
    return e;
  }

  /**
   * Checks the credential cache for a usable credential and, if one is found, sets it on the
   * resource and returns true, letting shouldRetry retry with it.
   */
  private boolean isTokenRequired(AuthenticationType authType) throws IOException {
    // Make sure we have the server REST information.
    if (authType == AuthenticationType.TOKEN) {
      ensureServerRestInfo();
    }

    // Check if credential is cached already.
    CredentialCacheManager.CacheEntry cacheEntry = CredentialCacheManager.getInstance().getCacheEntry(serverHost);
    final boolean sharedResource = mServerRestInfo != null && mServerRestInfo.supportsSharing(isSharingRest());
    String otherServerHost = null;
    // When the request host has no entry, a shared server's entry under the info URL's host is
    // used instead.
    if (cacheEntry == null && sharedResource) {
      try {
        otherServerHost = ServiceAuthHelper.buildCacheKey(new URL(mServerRestInfo.getUrl()));
        cacheEntry = CredentialCacheManager.getInstance().getCacheEntry(otherServerHost);
      } catch (MalformedURLException ignore) {
      }
    }

    boolean isTokenRequired = false;
    Credential credential = remoteResource.getCredential();
    if (cacheEntry != null) {
      // The cached credential differs from the one the application set, so its validity decides
      // whether it is used.
      if (!cacheEntry.getCredential().equals(credential)) {
        // The cached credential is different from the one set by application.

        // Validate a cached credential if required.
        final CredentialCacheManager.CacheEntry sameCacheEntry = cacheEntry;
        // Synchronizing on the entry lets exactly one request claim validation while the others
        // wait on the same monitor.
        synchronized (sameCacheEntry) {
          // The first request to find the validity undetermined and unclaimed marks it as
          // validating and retries with the cached credential; execute2 later records VALID or
          // INVALID.
          if (cacheEntry.getValidity() == CredentialCacheManager.ValidityState.UNDETERMINED && !cacheEntry.isValidating()) {
            // Continue performing the cached credential validation.
            cacheEntry.setValidating(true);
            credential = cacheEntry.getCredential();
            isTokenRequired = true;
          } else {
            // Other requests wait while the validity is undetermined and a validation is in
            // progress, then act on the outcome.
            while (cacheEntry.getValidity() == CredentialCacheManager.ValidityState.UNDETERMINED &&
                cacheEntry.isValidating()) {
              try {
                cacheEntry.wait();
              } catch (InterruptedException ignored) {
              }
            }

            // Use the cached credential if it is valid.
            final CredentialCacheManager.ValidityState validity = cacheEntry.getValidity();
            if (validity == CredentialCacheManager.ValidityState.VALID) {
              credential = cacheEntry.getCredential();
              isTokenRequired = true;
            } else if (validity == CredentialCacheManager.ValidityState.INVALID) {
              // An invalid cached credential is evicted for this host and no retry is signalled.
              CredentialCacheManager.getInstance().evictCredential(serverHost, credential);
            }
          }
        }
      } else if (cacheEntry.getValidity() == CredentialCacheManager.ValidityState.INVALID) {
        // The application's own credential was already found invalid, so it is evicted instead of
        // being retried.
        CredentialCacheManager.getInstance().evictCredential(serverHost, credential);
      } else {
        // The cached credential is the application's own and not invalid, so it is used again.
        isTokenRequired = true;
      }
    }

    if (isTokenRequired) {
      // A credential cached under the federated server's host is set as a copy, so this resource
      // does not hold the cached instance itself.
      if (otherServerHost != null &&
          CredentialCacheManager.getInstance().getCacheEntry(otherServerHost) != null &&
          credential.equals(CredentialCacheManager.getInstance().getCacheEntry(otherServerHost).getCredential())) {
        remoteResource.setCredential(credential.copy());
      } else {
        remoteResource.setCredential(credential);
      }
    }
    return isTokenRequired;
  }

  /**
   * True only for a sharing-capable server whose resource holds a username credential with no
   * token yet, and whose error the helper reads as needing a token.
   */
  private boolean isTokenRequired(AuthenticationType authType, IOException e) throws IOException {
    // Make sure we have the server REST information.
    if (authType == AuthenticationType.TOKEN) {
      ensureServerRestInfo();
    }

    // Check if a token is required but not yet obtained.
    return mServerRestInfo != null && mServerRestInfo.supportsSharing(isSharingRest()) &&
        remoteResource.getCredential() instanceof UserCredential &&
        ((UserCredential) remoteResource.getCredential()).getToken() == null &&
        ServiceAuthHelper.isTokenRequired(e);
  }

  /**
   * Maps the failure to a challenge kind. SSL errors give certificate or self-signed challenges,
   * HTTP and JSON errors give certificate, user or OAuth challenges, and a keystore error gives a
   * certificate challenge; anything else stays UNKNOWN.
   */
  private AuthenticationChallenge.Type getChallengeType(IOException e, AuthenticationType authType) {
    // Check if certificate required, self-signed certificate in use, or username/password in use.
    AuthenticationChallenge.Type result = AuthenticationChallenge.Type.UNKNOWN;
    if (e instanceof SSLException) {
      if (ServiceAuthHelper.isBadCertificateAlert((Exception) e) && authType == AuthenticationType.CERTIFICATE) {
        // Client certificates are used to authenticate against the server.
        return AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
      } else if (SelfSignedTrustManager.isRecoverableTrustFailure(e)) {
        // Provide option to continue if certificate is self-signed.
        return AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE;
      }
    } else if ((e instanceof HttpResponseException) || (e instanceof JsonEmbeddedException)) {
      // HTTP errors supply their status code and JSON-embedded errors their own code.
      int code = e instanceof HttpResponseException ? ((HttpResponseException) e).getStatusCode()
              : ((JsonEmbeddedException) e).getCode();
      // A 403, or a 401 with certificate authentication, asks for a client certificate.
      if ((code == 403 || (code == 401 && authType.equals(AuthenticationType.CERTIFICATE))) &&
              ((e instanceof HttpResponseException) || (e instanceof JsonEmbeddedException) && authType.equals(AuthenticationType.CERTIFICATE))) {
        // An HTTP 403 of any auth type, or a 401 under certificate auth, asks for a certificate. A
        // JSON-embedded error does so only under certificate auth, so a JSON 403 under token auth
        // falls through to a credential challenge.
        return AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
      }

      result = AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE;
      // Only codes 499, 403 and 498 can be upgraded from a user credential challenge to an OAuth
      // challenge.
      if (code == 499 || code == 403 || code == 498) {

        if (this instanceof OAuthTokenRequest && ServiceAuthHelper.isSessionInvalidated(e)) {
          result = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
        }

        // OAuth authentication challenge should be presented only for working or supported environment.
        OAuthConfiguration oAuthConfig = null;
        try {
          oAuthConfig = AuthenticationManager.getOAuthConfiguration(baseUrl);
        } catch (MalformedURLException e1) {
          // Treated as no OAuth configuration.
        }
        // A RestInfoRequest starts as OAuth-capable only for a portal resource that already holds
        // an OAuth credential and has an OAuth configuration; the branches below may override
        // this.
        boolean isOAuthSupported = (this instanceof RestInfoRequest) && (remoteResource instanceof Portal) && oAuthConfig != null && (remoteResource.getCredential() instanceof OAuthTokenCredential);
        // Check if the portal supports OAuth.
        if (this instanceof PortalRequest) {
          // A portal request takes OAuth support from its own flag.
          isOAuthSupported = ((PortalRequest) this).isSupportsOauth();
        } else if (mServerRestInfo != null && StringUtils.isNotEmpty(mServerRestInfo.getUrl())) {
          try {
            if (oAuthConfig == null) {
              oAuthConfig = AuthenticationManager.getOAuthConfiguration(mServerRestInfo.getUrl());
            }
            if (oAuthConfig != null) {
              // For other requests, portal info fetched from the server info URL decides OAuth and
              // PKCE support; a failed fetch is ignored and leaves the earlier answer.
              final PortalInfo portalInfo = new PortalInfoRequest(remoteResource, mServerRestInfo.getUrl()).fetchResult();
              if (portalInfo != null) {
                isOAuthSupported = portalInfo.isSupportsOAuth();
                mIsPKCESupported = portalInfo.isPKCESupported();
              }
            }
          } catch (IOException ignored) {
          }
        }

        // OAuth is chosen only when it is supported and an OAuth configuration exists for the base
        // URL or the server URL.
        if (isOAuthSupported && oAuthConfig != null) {
          result = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
        }
      }
    } else if (e instanceof ArcGISKeyStoreException) {
      result = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
    }

    return result;
  }

  /**
   * Skips entries with an empty name or a null value; a null map gives an empty list.
   */
  public static List<NameValuePair> toNameValuePairs(Map<String, String> params) {
    final List<NameValuePair> result = new ArrayList<>();
    if (params != null) {
      for (Map.Entry<String, String> p : params.entrySet()) {
        final String name = p.getKey();
        final String value = p.getValue();
        if (StringUtils.isNotEmpty(name) && value != null) {
          result.add(new BasicNameValuePair(name, value));
        }
      }
    }
    return result;
  }

  /**
   * Returns url with a token appended when the URL resolves to token auth and a token can be
   * obtained, otherwise the URL unchanged.
   */
  public static String appendToken(String url, Credential credential) throws IOException {
    Map<String, String> params = new HashMap<>();
    params.put("f", "json");
    final BaseRequest request = new GenericRequest(null, new SimpleRemoteResource(url, credential, null), null, params, false);
    AuthenticationType type = ServiceAuthHelper.resolveAuthType(url, false);
    if (type == AuthenticationType.TOKEN) {
      if (credential == null) {
        // Without a credential, go through the authentication handling first.
        int code = 499;
        String msg = "Unauthorized access";
        String json = String.format("{\"error\":{\"code\":%s,\"message\":\"%s\",\"details\":[]}}", code, msg);
        // Without a credential, a synthetic JSON error with code 499 is fed to shouldRetry, so the
        // usual challenge flow can set a credential on the resource before fetchToken runs.
        JsonEmbeddedException e = JsonEmbeddedException.fromJson(json);
        request.shouldRetry(e);
      }
      String accessToken = request.fetchToken();
      if (StringUtils.isNotEmpty(accessToken)) {
        // A URL with a query gets "&token=..." appended, one without gets "?token=...".
        if (url.contains("?")) {
          url += ("&token=" + accessToken);
        } else {
          url += ("?token=" + accessToken);
        }
      }
    }
    return url;
  }

  /**
   * Chooses the REST info URL for the server behind requestUrl. Sharing requests, except
   * plain-text ones, use baseUrl plus "/sharing/rest/info". Otherwise
   * ".../server/rest/services/A/MapServer" becomes ".../server/rest/info", cutting at the first
   * "/rest/services/" or "/sharing/rest" in any case.
   */
  private String buildInfoUrl(String requestUrl, String baseUrl) throws MalformedURLException {
    if (isSharingRest() && !(this instanceof PlainTextRequest)) {
      return StringUtils2.appendPath(baseUrl, "/sharing/rest/info");
    } else {
      String urlLowerCase = requestUrl.toLowerCase(Locale.ENGLISH);
      int iRest = urlLowerCase.indexOf("/rest/services/");
      int iSharingRest = urlLowerCase.indexOf("/sharing/rest");
      if (iRest > 0) {
        return requestUrl.substring(0, iRest).concat("/rest/info");
      } else if (iSharingRest > 0) {
        return requestUrl.substring(0, iSharingRest).concat("/sharing/rest/info");
      } else {
        boolean isRest = false;
        boolean isMapServer = false;
        boolean isWmsServer = false;
        boolean isImageServer = false;
        boolean isKmlServer = false;
        // Without those markers the lowercased path is split into segments, and the segment names
        // decide between "/rest/info" and "/info".
        final URL url = new URL(urlLowerCase);
        String path = url.getPath();
        String[] parts = path.split("/");
        for (String part : parts) {
          if ("rest".equals(part)) {
            isRest = true;
          } else if ("mapserver".equals(part)) {
            isMapServer = true;
          } else if ("imageserver".equals(part)) {
            isImageServer = true;
          } else if ("wmsserver".equals(part)) {
            isWmsServer = true;
          } else if ("kmlserver".equals(part)) {
            isKmlServer = true;
          }
        }
        // A path with a "rest" segment, or with MapServer or ImageServer next to WMSServer, or
        // MapServer next to KmlServer, uses baseUrl plus "/rest/info"; ".../A/MapServer" alone
        // gets "/info".
        if (isRest || (isMapServer && isWmsServer) || (isImageServer && isWmsServer) || (isMapServer && isKmlServer)) {
          return StringUtils2.appendPath(baseUrl, "/rest/info");
        } else {
          return StringUtils2.appendPath(baseUrl, "/info");
        }
      }
    }
  }

  private void setCanCacheCredential(boolean canCache) {
    mCanCacheCredential = canCache;
  }

  /**
   * Returns a new list each call, holding the shared f=json pair, so callers may add to it.
   */
  public List<NameValuePair> getDefaultParams() {
    List<NameValuePair> result = new ArrayList<>();
    result.add(jsonFormatParam);
    return result;
  }

  public void setOAuthAccessToken(String accessToken) {
    mOAuthAccessToken = accessToken;
  }

  public void setUseToken(boolean useToken) {
    mUseToken = useToken;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The unchecked cast is erased at run time, so the original Throwable leaves unchanged whether
    // it is checked or not; the RuntimeException return type only lets callers write throw.
    throw (E) thrown;
  }

  /**
   * Picks the ResponseReader method execute2 calls: fetchBytes, fetchStream, fetchText or
   * fetchResponse, in that order.
   */
  public enum ResponseType {
    BYTES,
    STREAM,
    STRING,
    HEADERS_AND_BYTES
  }
}
