/*
 * Obtains an access token for a remote resource by POSTing its credential to a generateToken
 * endpoint, and returns a token already held by CredentialCacheManager when one exists.
 * fetchResult checks the cache, then under a class-wide lock checks again. It then tries endpoint
 * and scheme variants chosen by resolveEndpoint until a response arrives or an error ends the
 * retries. buildTokenParams builds the form body: user name, password and referer for a
 * UserCredential. For a FederatedCredential it sends a token obtained from the federating
 * credential, through an OAuth refresh or a nested TokenRequest. The parsed token is stored on a
 * TokenCredential and may be marked valid in the cache.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.ConnectTimeoutException;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.HttpHostConnectException;
import com.esri.arcgisruntime.internal.io.BasicRemoteResource;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.security.AccessToken;
import com.esri.arcgisruntime.internal.security.CredentialCacheManager;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ArgumentChecks;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

public class TokenRequest extends BaseRequest {
  /**
   * Format strings with one %s for the base URL. resolveEndpoint compares them by equals, so they
   * also serve as markers for the current retry stage.
   */
  private static final String TOKEN_ENDPOINT = "%s/sharing/rest/generateToken";
  private static final String ALT_ENDPOINT = "%s/tokens/generateToken";
  /**
   * Static, so token fetches are serialized across all TokenRequest instances, not per request.
   */
  private static final Object LOCK = new Object();
  private static int sExpiration;

  private final String mTokenServiceUrl;
  private final FederatedCredential mFederatedCredential;
  /**
   * When true, a fetched token marks the resource's credential VALID for serverHost in
   * CredentialCacheManager.
   */
  private final boolean mIsCachingToken;

  public TokenRequest(RemoteResource remoteResource, String credentialKey, String tokenServiceUrl,
                      FederatedCredential federatedCredential, boolean isCachingToken) {
    super(null, remoteResource, credentialKey);

    // A token cannot be requested without a credential. The check reads the credential through the
    // remoteResource set by the super call above.
    if (null == this.remoteResource.getCredential()) {
      ArgumentChecks.fail("Credentials must not be null");
    }

    mTokenServiceUrl = tokenServiceUrl;
    mFederatedCredential = federatedCredential;
    mIsCachingToken = isCachingToken;
  }

  /**
   * Resolves the endpoint string and argument for retrying. If a token service URL was specified then only that URL
   * is tried and the result indicates that no retry should go ahead.
   */
  private EndpointInfo resolveEndpoint(boolean isHttps, String endpoint) {
    boolean retry;

    // We only know how to retry the default operation so only change the endpoint and set
    // retry (and possibly isHttps) if endpoint happens to be one of the default endpoints.
    if (StringUtils.isNotEmpty(mTokenServiceUrl)) {
      // The client supplied its own token service to call so don't retry.
      retry = false;
    } else if (isHttps && TOKEN_ENDPOINT.equals(endpoint)) {
      // move from portal/sharing endpoint to the old REST version
      endpoint = ALT_ENDPOINT;
      retry = true;
    } else if (isHttps && ALT_ENDPOINT.equals(endpoint)) {
      if (allowsHttp()) {
        // move from https to http
        isHttps = false;
        endpoint = TOKEN_ENDPOINT;
        retry = true;
      } else {
        // the server was addressed over https so stay on https
        retry = false;
      }
    } else if (!isHttps && TOKEN_ENDPOINT.equals(endpoint)) {
      // move from portal/sharing endpoint to the old REST version over http
      endpoint = ALT_ENDPOINT;
      retry = true;
    } else if (!isHttps && ALT_ENDPOINT.equals(endpoint)) {
      // all done so bail
      retry = false;
    } else {
      // some other version of the endpoint so just do the retry with no change
      retry = true;
    }

    // Returns the possibly changed scheme and endpoint together, since fetchResult must update
    // both before the next attempt.
    return new EndpointInfo(retry, isHttps, endpoint);
  }

  private HttpRequestBuilder buildRequest(String endpoint, boolean isHttps) throws IOException {
    // A custom token service URL is used verbatim, ignoring endpoint and scheme; resolveEndpoint
    // then never asks for a retry.
    return HttpRequestBuilder.newPostRequest(
            StringUtils.isNotEmpty(mTokenServiceUrl) ? mTokenServiceUrl : buildUrl(endpoint, isHttps))
            .setFormParams(buildTokenParams())
            .applyConfiguration(getRequestConfiguration());
  }

  private Iterable<NameValuePair> buildTokenParams() throws IOException {
    // Stays empty unless the federated path below fills it, in which case no "token" parameter is
    // sent.
    String token = "";
    Credential credential = getActiveCredential();
    final List<NameValuePair> params = getDefaultParams();

    // A credential to record as VALID for the federating server; when it stays null, no validity
    // is recorded.
    Credential updatedCredential = null;

    if (credential instanceof UserCredential) {
      params.add(new BasicNameValuePair("username", credential.getUsername()));
      params.add(new BasicNameValuePair("password", ((UserCredential) credential).getPassword()));

      String referer = ServiceAuthHelper.getReferer(credential, getRequestConfiguration());

      params.add(new BasicNameValuePair("referer", referer));
    } else if (credential instanceof FederatedCredential) {
      FederatedCredential federatedCredential = (FederatedCredential) credential;
      if (federatedCredential.getFederatingCredential() instanceof OAuthTokenCredential) {
        // The access token for the federated credential comes from the OAuth flow. Renew the token if
        // necessary then add the access token to the federated "token" parameter.

        OAuthTokenCredential oAuthTokenCredential = (OAuthTokenCredential) federatedCredential.getFederatingCredential();

        OAuthTokenCredential updatedOAuthCredential = null;
        Credential validatingCredential = null;

        // Prefer the managed OAuth credential from the cache for renewing the token.
        CredentialCacheManager.CacheEntry cacheEntry = findCachedToken(federatedCredential);
        if (cacheEntry != null && cacheEntry.getCredential() != null) {
          // The cached managed credential replaces the one held by the federated credential, so
          // the refresh below acts on the managed copy.
          updatedOAuthCredential = (OAuthTokenCredential) cacheEntry.getCredential();
          oAuthTokenCredential = updatedOAuthCredential;
          if (cacheEntry.isValidating()) {
            validatingCredential = cacheEntry.getCredential();
          }
        }

        // If the credentials are nearing expiration, refresh the credentials
        boolean isTokenUpdated = oAuthTokenCredential.checkTokensAndRefresh();

        // Read after the refresh check, so a renewed access token is the one sent.
        token = oAuthTokenCredential.getAccessToken();

        // Without a managed credential, cache a copy of the federating credential
        updatedCredential = updatedOAuthCredential == null ? oAuthTokenCredential.copy() : validatingCredential;

        // The resource gets a copy, so later changes to the managed credential do not reach it
        // directly.
        if (isTokenUpdated && updatedOAuthCredential != null) {
          // When the managed credential was refreshed, push the changes to the resource's credential.
          remoteResource.setCredential(updatedOAuthCredential.copy());
        }
      } else {
        if (federatedCredential.getFederatingCredential() instanceof UserCredential) {
          // Fetch the federating token using a plain token request with the federating credential.
          // The resulting token string is used as the "token" value in the request body for the federated token.

          final TokenRequest federatingCredentialRequest = new TokenRequest(
                  new BasicRemoteResource(federatedCredential.getFederatingUrl(),
                          federatedCredential.getFederatingCredential(), getRequestConfiguration()),
                  null, mTokenServiceUrl, null, false);

          // Runs inside LOCK while the outer fetchResult already holds it. Java monitors are
          // reentrant, so the nested call does not block. Caching is off (false), so it does not
          // mark its own credential VALID.
          final AccessToken federatedToken = federatingCredentialRequest.fetchResult();
          token = federatedToken.getToken();

          Credential requestCredential = remoteResource.getCredential();

          // Compares this resource's user credential with the one the nested request ended with.
          if (requestCredential instanceof UserCredential &&
                  federatingCredentialRequest.getActiveCredential() instanceof UserCredential && token != null) {
            UserCredential activeCredential = (UserCredential) requestCredential;
            String userName = federatingCredentialRequest.getActiveCredential().getUsername();
            String password = ((UserCredential) federatingCredentialRequest.getActiveCredential()).getPassword();

            // Update the user's credential if one or more of the fields changed
            if (!Objects.equals(userName, activeCredential.getUsername()) ||
                    !Objects.equals(password, activeCredential.getPassword())) {
              // Create a new credential without a token since the values have changed
              UserCredential federatingCredential = new UserCredential(userName, password);

              // The resource credential and the federating credential get the same new token-less
              // UserCredential, so both carry identical values.
              remoteResource.setCredential(federatingCredential);

              // The federating credential has to have the same values as the user supplied
              federatedCredential.setFederatingCredential(federatingCredential);
            }
          }

          CredentialCacheManager.CacheEntry cacheEntry = findCachedToken(federatedCredential);
          if (cacheEntry != null && cacheEntry.getCredential() != null) {
            // A cached entry that is not validating leaves updatedCredential null, so no validity
            // is recorded for it.
            if (cacheEntry.isValidating()) {
              updatedCredential = cacheEntry.getCredential();
            }
          } else {
            // There's no managed credential to use, copy the federating credential
            updatedCredential = federatedCredential.getFederatingCredential().copy();

            // Keep the same token as the federating credential
            ((UserCredential) updatedCredential).setToken(
                    ((UserCredential) federatedCredential.getFederatingCredential()).getToken());
          }
        }
      }

      if (StringUtils.isNotEmpty(token)) {
        params.add(new BasicNameValuePair("token", token));
      }

      // The server the federated token is generated for
      params.add(new BasicNameValuePair("serverUrl", requestUrl));

      // Cache the updated credential as valid for the federating server
      if (updatedCredential != null) {
        // Validity is keyed by the federating URL, not by requestUrl, matching the key used by
        // findCachedToken.
        String serverContext = ServiceAuthHelper.buildCacheKey(new URL(federatedCredential.getFederatingUrl()));
        CredentialCacheManager.getInstance().setCredentialValidity(serverContext, updatedCredential,
                CredentialCacheManager.ValidityState.VALID);
      }
    }

    // Only a positive value adds the parameter, in minutes; for example 60 sends "expiration=60",
    // while 0 leaves the server default.
    int expirationInMinutes = sExpiration;
    if (expirationInMinutes > 0) {
      params.add(new BasicNameValuePair("expiration", Integer.toString(expirationInMinutes)));
    }

    return params;
  }

  private Credential getActiveCredential() {
    // A federated credential given to the constructor takes precedence over the resource's own
    // credential when building parameters and URLs.
    return mFederatedCredential != null ? mFederatedCredential : remoteResource.getCredential();
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    // The default first attempt uses the https sharing endpoint, the same start as fetchResult.
    return buildRequest(TOKEN_ENDPOINT, true);
  }

  @Override
  public AccessToken fetchResult() throws IOException {
    final CredentialCacheManager manager = CredentialCacheManager.getInstance();

    // The first lookup runs without the lock, so a cached token is returned without waiting for a
    // fetch in progress.
    AccessToken accessToken = manager.getToken2(serverHost, remoteResource.getCredential());

    if (accessToken == null) {
      synchronized (LOCK) {
        // Checked again under the lock: a thread that waited while another fetched the token finds
        // it cached and skips the request.
        accessToken = manager.getToken2(serverHost, remoteResource.getCredential());

        if (accessToken == null) {
          // Loop through both endpoint variations to ensure the credential can be used
          boolean isHttps = true;
          String endpoint = TOKEN_ENDPOINT;
          String response = null;

          boolean retry = true;
          // Allows one extra attempt after a 401 once HttpClientManager has accepted the
          // credential for baseUrl.
          boolean retryAuthorization = false;

          while (retry) {
            // Read on each pass because buildTokenParams may replace the resource's credential
            // between attempts.
            final Credential credential = remoteResource.getCredential();
            try {
              final HttpRequestBuilder tokenRequest = buildRequest(endpoint, isHttps);
              response = getResponseFetcher().fetchText(tokenRequest);

              // The loop ends only here or through the throw below, so response is set whenever
              // parsing is reached.
              retry = false;
            } catch (IOException ex) {
              if (ex instanceof HttpResponseException) {
                int statusCode = ((HttpResponseException) ex).getStatusCode();
                if (statusCode == 404) {
                  EndpointInfo info = resolveEndpoint(isHttps, endpoint);
                  retry = info.isRetry();
                  isHttps = info.isHttps();
                  endpoint = info.getEndpoint();
                } else if (statusCode == 401) {
                  // A second 401 right after the credential was handed to HttpClientManager is
                  // left to shouldRetry, and the flag is reset.
                  if (retryAuthorization) {
                    retry = shouldRetry(ex);
                    retryAuthorization = false;
                  } else {
                    retryAuthorization = HttpClientManager.setCredential(baseUrl, credential);
                    if (!retryAuthorization) {
                      retry = shouldRetry(ex);
                    }
                  }
                } else {
                  retry = shouldRetry(ex);
                }
              } else if (ex instanceof HttpHostConnectException || ex instanceof ConnectTimeoutException) {
                // Connect failures are tested before SocketException, so they follow the endpoint
                // sequence even where they would also match that branch.
                EndpointInfo endpointInfo = resolveEndpoint(isHttps, endpoint);
                retry = endpointInfo.isRetry();
                isHttps = endpointInfo.isHttps();
                endpoint = endpointInfo.getEndpoint();
              } else if (ex instanceof SocketException) {
                // Falls back to http at most once: isHttps is then false, so a second socket
                // failure ends the loop.
                if (isHttps && allowsHttp()) {
                  // Fetch using http.  Note that if that fails with another socket exception we won't retry again
                  isHttps = false;
                } else {
                  retry = false;
                }
              } else {
                // Marks the credential INVALID for serverHost so cache listeners learn it was
                // rejected, before deciding whether to retry.
                if (ServiceAuthHelper.requiresAuthentication(ex, this)) {
                  // Notify listeners that the current credential cannot be used
                  CredentialCacheManager.getInstance()
                          .setCredentialValidity(serverHost, credential, CredentialCacheManager.ValidityState.INVALID);
                }

                retry = shouldRetry(ex);
              }

              if (!retry) {
                // Rethrows the latest failure, so callers see the error from the last URL tried.
                throw ex;
              }
            }
          }

          // Parse the token from the response
          accessToken = JsonUtil.fromJson(response, AccessToken.class);

          // Only a TokenCredential receives the parsed token. Other credential types get the token
          // only as the return value.
          if (accessToken != null) {
            // Update the active credential and also notify and sync the credential cache manager
            final Credential credential = remoteResource.getCredential();
            if (credential instanceof TokenCredential) {
              ((TokenCredential) credential).setToken(accessToken);

              // Nested federating requests pass false, so only the outer request records validity
              // here.
              if (mIsCachingToken) {
                CredentialCacheManager.getInstance()
                        .setCredentialValidity(serverHost, credential, CredentialCacheManager.ValidityState.VALID);
              }
            }
          }
        }
      }
    }

    // A token found in the cache is returned without being set on the credential.
    return accessToken;
  }

  /**
   * Builds the token endpoint URL from the request URL, or from the federating URL of a federated credential, using
   * https or http.
   *
   * @param endpoint The endpoint format
   * @param isHttps  Whether to use https
   * @return the endpoint URL
   */
  private String buildUrl(String endpoint, boolean isHttps) {
    String url = requestUrl;

    Credential credential = getActiveCredential();
    if (credential instanceof FederatedCredential) {
      url = ((FederatedCredential) credential).getFederatingUrl();
    }

    // The URL is converted by ServiceAuthHelper to the requested scheme and then substituted for
    // %s, e.g. a converted URL U becomes "U/sharing/rest/generateToken".
    url = isHttps ? ServiceAuthHelper.toHttpsUrl(url) : ServiceAuthHelper.toHttpUrl(url);

    return String.format(endpoint, url);
  }

  /**
   * Whether the token endpoint may be contacted over http, which is only the case when the server was not
   * addressed over https.
   *
   * @return true if http may be used
   */
  private boolean allowsHttp() {
    String url = requestUrl;

    Credential credential = getActiveCredential();
    if (credential instanceof FederatedCredential) {
      url = ((FederatedCredential) credential).getFederatingUrl();
    }

    return url == null || !url.trim().toLowerCase(Locale.ROOT).startsWith("https:");
  }

  @Override
  public String getRequestPath() {
    // Token URLs come from buildUrl or the custom service URL, so BaseRequest must never build a
    // path through this method.
    throw new UnsupportedOperationException(
            "TokenRequest has a specific scheme for building URLs. This method should never be called by BaseRequest");
  }

  private CredentialCacheManager.CacheEntry findCachedToken(FederatedCredential federatedCredential)
          throws MalformedURLException {
    // new URL throws MalformedURLException for an unparsable federating URL, which reaches
    // buildTokenParams' caller as an IOException.
    String serverContext = ServiceAuthHelper.buildCacheKey(new URL(federatedCredential.getFederatingUrl()));

    CredentialCacheManager cacheManager = CredentialCacheManager.getInstance();
    return cacheManager.getCacheEntry(serverContext);
  }

  /**
   * EndpointInfo contains information about the endpoint of a token request. It supports the case where the scheme
   * (http or https) needs updating along with the endpoint.
   */
  public class EndpointInfo {
    /**
     * Immutable result of resolveEndpoint: whether to try again, and the scheme and endpoint to
     * use if so.
     */
    private final boolean mRetry;
    private final boolean mHttps;
    private final String mEndpoint;

    public EndpointInfo(boolean retry, boolean isHttps, String endpoint) {
      mRetry = retry;
      mHttps = isHttps;
      mEndpoint = endpoint;
    }

    public String getEndpoint() {
      return mEndpoint;
    }

    public boolean isHttps() {
      return mHttps;
    }

    public boolean isRetry() {
      return mRetry;
    }
  }
}
