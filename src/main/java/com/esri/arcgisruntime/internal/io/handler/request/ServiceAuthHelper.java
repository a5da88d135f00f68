/*
 * Works out which authentication scheme a server endpoint needs and remembers the answer in one
 * static cache, keyed by host, optional port and a leading path context taken from the URL.
 * resolveAuthType checks that cache first. On a miss it sends a small f=json GET under a lock, may
 * ask the challenge handler whether to trust an unverified certificate, and follows 301/302
 * redirects. It then maps the outcome to a type through throwEmbeddedException and
 * determineAuthType and stores it. The other static helpers classify exceptions, check response
 * bodies, rewrite URLs between http and https, compare domains, and choose referers or usernames
 * for credentials.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.RequestInfo;
import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.SelfSignedTrustManager;
import com.esri.arcgisruntime.internal.security.AuthenticationChallengeHelper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.cert.CertPathValidatorException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;


import unnamed.Diagnostics;
import unnamed.ResponseSlotHandler;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.Header;

public final class ServiceAuthHelper {

  /**
   * Shared by all threads. Keys are the strings built by buildCacheKey, or whatever key callers
   * pass to determineAuthType. Values are the auth type last decided for that key.
   */
  private static final ServerContextCache<AuthenticationType> sAuthCache = new ServerContextCache<>(4, 0.75f, 4);

  private static final String URL_PREFIX_HTTP = "http://";
  private static final String URL_PREFIX_HTTPS = "https://";
  private static final String URL_SEPARATOR = "/";

  private static final String SHARING = "sharing";
  private static final String SERVICES = "services";
  private static final String ARCGIS_JOBS = "arcgisjobs";
  private static final String ARCGIS_OUTPUT = "arcgisoutput";
  private static final String SHARING_REST = "/sharing/rest";
  private static final String MOBILE = "mobile";
  private static final String ARCGIS_DOT_COM = "arcgis.com";
  private static final String ARCGIS_ONLINE_DOT_COM = "arcgisonline.com";

  /**
   * output must have at least one element; the response is stored in output[0].
   */
  public static void storeResponse(ClassicHttpResponse[] output, ClassicHttpResponse fetchSlot) {
    setResponseSlot(output, fetchSlot);
  }

  /**
   * Only reads the cache and never probes the server, so it returns null until resolveAuthType or
   * determineAuthType has stored a type. A string that does not parse as a URL throws
   * MalformedURLException.
   */
  public static AuthenticationType getCachedAuthType(String cacheId) throws MalformedURLException {
    return sAuthCache.get(buildCacheKey(new URL(cacheId)));
  }

  /**
   * Both checks must hold: code 498 and one of the two phrases in the lowercased message. A 498
   * with any other message is only seen by isInvalidToken.
   */
  public static boolean isSessionInvalidated(Exception e) {
    if (e instanceof JsonEmbeddedException) {
      int statusCode = ((JsonEmbeddedException) e).getCode();
      if (e.getMessage() != null) {
        String msg = e.getMessage().toLowerCase();
        boolean b498 = statusCode == 498;
        if ((msg.contains("refresh_token")  || msg.contains("user session invalidated")) && b498) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * All three conditions are needed: a JSON error, a message containing the phrase in any case,
   * and code 499. An HttpResponseException with 499 returns false here.
   */
  public static boolean isTokenRequired(Exception e) {
    if (e instanceof JsonEmbeddedException) {
      int statusCode = ((JsonEmbeddedException) e).getCode();
      if ((e.getMessage() != null) &&
          (e.getMessage().toLowerCase().contains("token required")) &&
          (statusCode == 499)) {
        // server returns code 499 when a token is required to access the item but none was supplied
        return true;
      }
    }
    return false;
  }

  /**
   * Any JSON-embedded 498 counts, whatever its message. An HttpResponseException with status 498
   * does not.
   */
  public static boolean isInvalidToken(Exception e) {
    return ((e instanceof JsonEmbeddedException) &&
        ((JsonEmbeddedException) e).getCode() == 498);
  }

  /**
   * Only SSLProtocolException is inspected, and the phrases are matched case-sensitively. Other
   * SSLException subclasses return false.
   */
  public static boolean isBadCertificateAlert(Exception e) {
    if (e instanceof SSLProtocolException && e.getMessage() != null) {
      String msg = e.getMessage();
      // SSL handshake errors: certificate not trusted; server-side certificate unknown
      return (msg.contains("ALERT_BAD_CERTIFICATE") ||
          msg.contains("ALERT_CERTIFICATE_UNKNOWN") ||
          msg.contains("alert certificate unknown"));
    }
    return false;
  }

  public static String encodeUrl(String urlString) {
    if (urlString != null && !urlString.contains("%")) {
      try {
        URL url = new URL(urlString);
        urlString = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
            url.getQuery(), url.getRef()).toASCIIString();
      } catch (Exception e) {
        // the string is returned unchanged when it cannot be encoded
      }
    }
    return urlString;
  }

  public static String toHttpUrl(String httpsURL) {
    String url = httpsURL;
    if (url.startsWith(URL_PREFIX_HTTPS)) {
      url = url.replace(URL_PREFIX_HTTPS, URL_PREFIX_HTTP);
    } else if (!url.contains("://")) {
      url = URL_PREFIX_HTTP + url;
    }
    return url;
  }

  public static String toHttpsUrl(String httpURL) {
    String url = httpURL;
    if (url.startsWith(URL_PREFIX_HTTP)) {
      url = url.replace(URL_PREFIX_HTTP, URL_PREFIX_HTTPS);
    } else if (!url.contains("://")) {
      url = URL_PREFIX_HTTPS + url;
    }
    return url;
  }

  public static boolean isLocalServerUrl(String httpURL) {
    // Returns false while no local server URL is set. Otherwise it is a plain case-sensitive
    // prefix test on the whole URL string.
    return ! StringUtils.isEmpty(BaseRequest.getLocalServerUrl()) && httpURL.startsWith(BaseRequest.getLocalServerUrl());
  }

  /**
   * Returns null when cacheId is empty. Otherwise it returns the cached or newly probed type, and
   * the result is never left as NONE when defaultToToken is set. A URL that does not parse, or a
   * failure that determineAuthType cannot classify, is thrown before anything is cached.
   */
  public static AuthenticationType resolveAuthType(String cacheId, boolean defaultToToken) throws IOException {
    AuthenticationType authType = null;
    if (!StringUtils.isEmpty(cacheId)) {
      String serverContext = buildCacheKey(new URL(cacheId));
      // check a local cache for the specified service info
      AuthenticationType type = sAuthCache.get(serverContext);
      // A cached NONE is not returned without the lock. A caller passing defaultToToken must still
      // be able to turn it into TOKEN below.
      if (type != null && type != AuthenticationType.NONE) {
        authType = type;
      } else {
        synchronized (sAuthCache) {
          // another thread may have set the value while we were waiting for the lock, this way we
          // won't have to query it again
          authType = sAuthCache.get(serverContext);
          // A cached NONE skips the probe here but still reaches the TOKEN default and the
          // write-back. A NONE entry can therefore be replaced by TOKEN.
          if (authType == null) {
            String urlString = cacheId;
            IOException exception = null;
            String response = null;

            urlString += cacheId.contains("?") ? "&f=json" : "?f=json";
            try {
              response = fetchResponseBody(urlString);
            } catch (IOException e) {
              exception = e;
              // Untrusted certificates and hostname mismatches are thrown at once. Only the
              // remaining recoverable trust failures reach the self-signed challenge.
              if (SelfSignedTrustManager.isRecoverableTrustFailure(exception)) {
                // exception is caused by the server certificate not being trusted
                if (SelfSignedTrustManager.isCertificateUntrusted(exception) ||
                    SelfSignedTrustManager.isUnverifiedHostnameMismatch(exception)) {
                  throw exception;
                }
                // the certificate may be valid: ask whether to trust the certificate
                RequestInfo requestInfo = new RequestInfo(cacheId, null, null);
                AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE, exception, requestInfo, 0);
                AuthenticationChallengeResponse challengeResponse = AuthenticationChallengeHelper.requestResponse(challenge);
                // A null response means nothing answered the challenge, so the original failure is
                // reported.
                if (challengeResponse == null) {
                  throw exception;
                }
                // Any other action leaves exception set. The failure then goes through the
                // redirect loop and determineAuthType unchanged.
                if (challengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE) {
                  SelfSignedResponse selfSignedResponse = (SelfSignedResponse) challengeResponse.getParam();
                  if (!selfSignedResponse.isTrusted()) {
                    // the certificate is not trusted, so pass on the original exception
                    throw exception;
                  }
                  // A failed retry replaces the original exception, so the later classification
                  // sees the newest failure.
                  try { // retry now that the certificate is trusted
                    response = fetchResponseBody(urlString);
                    exception = null;
                  } catch (IOException retryException) {
                    exception = retryException;
                  }
                }
              }
              // follow HTTP redirects
              Set<String> visitedLocations = new HashSet<>();
              // The loop runs only when the first fetch failed. Each location is fetched at most
              // once, so a redirect cycle such as A to B to A stops after B. urlString follows the
              // chain so relative locations resolve against the latest URL.
              visitedLocations.add(urlString);
              while (isRedirect(exception)) {
                String location = getRedirectLocation(urlString, (HttpResponseException) exception, null, false);
                if (StringUtils.isEmpty(location) || !visitedLocations.add(location)) {
                  break;
                } else {
                  urlString = location;
                  try {
                    response = fetchResponseBody(location);
                    exception = null;
                  } catch (IOException redirectException) {
                    exception = redirectException;
                  }
                }
              }
            }

            // An HTTP 200 can still carry a JSON error object. Converting it to an exception lets
            // determineAuthType classify it like any other failure.
            if (exception == null) {
              // the response may hold an embedded error
              try {
                // lets the IOException thrown without declaration by the check below be caught
                if (false) {
                  throw (IOException) null;
                }
                throwEmbeddedException(response);
              } catch (IOException ex) {
                exception = ex;
              }
            }
            // A fetch whose body was skipped as too large returns "" rather than null, so it also
            // counts as NONE. determineAuthType gets a null key here, so it does not cache the
            // type itself.
            authType = exception == null && response != null
                ? AuthenticationType.NONE
                : determineAuthType(exception, null);
          }
          // UNKNOWN is left as it is; only NONE or null is raised to TOKEN.
          if ((authType == AuthenticationType.NONE || authType == null) && defaultToToken) {
            // if caller indicated it's okay to default to TOKEN authentication type, we set it (otherwise the
            // auth type could be NONE, which indicates the endpoint doesn't require authentication)
            authType = AuthenticationType.TOKEN;
          }
          // set the authentication type for reuse by other requests
          sAuthCache.put(serverContext, authType);
        }
      }
    } else {
      // The method still returns null after reporting the empty URL.
      Diagnostics.reportError("Must pass in a non-null, non empty string for service URL");
    }
    return authType;
  }

  /**
   * With a non-null requestUrlAndHeaders, any determined type is also cached under that key. A
   * null exception yields UNKNOWN. For example, an HttpResponseException 401 gives HTTP unless the
   * key is already cached as CERTIFICATE. A JSON-embedded 403 gives CERTIFICATE only when the key
   * is cached as CERTIFICATE, and TOKEN otherwise.
   */
  public static AuthenticationType determineAuthType(IOException exception,
      String requestUrlAndHeaders) throws IOException {
    // determine the authentication type based upon the exception type
    AuthenticationType authenticationType = AuthenticationType.UNKNOWN;
    if (exception instanceof JsonEmbeddedException) {
      int code = ((JsonEmbeddedException) exception).getCode();
      // 403 authentication type depends on the stored authentication type (to determine whether this was a forbidden
      // response due to missing client certificate)
      if (code == HttpURLConnection.HTTP_FORBIDDEN && requestUrlAndHeaders != null &&
          AuthenticationType.CERTIFICATE.equals(sAuthCache.get(requestUrlAndHeaders))) {
        authenticationType = AuthenticationType.CERTIFICATE;
      } else if (exception.getMessage().trim().contains("Unauthorized access") || code == HttpURLConnection.HTTP_UNAUTHORIZED
          || code == 499 || code == HttpURLConnection.HTTP_FORBIDDEN || code == 498) {
        authenticationType = AuthenticationType.TOKEN;
      }
    } else if (exception instanceof HttpResponseException) {
      int code = ((HttpResponseException) exception).getStatusCode();
      if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
        if (requestUrlAndHeaders != null && sAuthCache.get(requestUrlAndHeaders) == AuthenticationType.CERTIFICATE) {
          authenticationType = AuthenticationType.CERTIFICATE;
        } else {
          authenticationType = AuthenticationType.HTTP;
        }
      } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
        authenticationType = AuthenticationType.CERTIFICATE;
      } else if (code == 499) {
        authenticationType = AuthenticationType.TOKEN;
      } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
        authenticationType = AuthenticationType.NONE;
      }
    } else if (exception instanceof SSLException && !SelfSignedTrustManager.isRecoverableTrustFailure(exception)
        && (exception.getCause() == null || !(exception.getCause().getCause() instanceof CertPathValidatorException))) {
      authenticationType = AuthenticationType.CERTIFICATE;
    } else if (exception instanceof ArcGISKeyStoreException) {
      authenticationType = AuthenticationType.CERTIFICATE;
    } else if(exception != null){
      // other exceptions are passed on to the caller
      throw exception;
    }

    // only cache determined types
    if (authenticationType != AuthenticationType.UNKNOWN && requestUrlAndHeaders != null) {
      sAuthCache.put( requestUrlAndHeaders, authenticationType);
    }

    return authenticationType;
  }

  /**
   * Removes every entry whose value is this type, comparing by identity. Passing null removes
   * entries stored with a null value.
   */
  public static void clearCachedAuthTypes(AuthenticationType type) {
    Iterator<Map.Entry<String, AuthenticationType>> iter = sAuthCache.getEntries().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, AuthenticationType> ts = iter.next();
      if (ts.getValue() == type) {
        iter.remove();
      }
    }
  }

  // validates response body
  public static void validateResponseBody(int statusCode, String responseString) throws HttpResponseException, JsonEmbeddedException, UnsupportedEncodingException {
    // A null or empty body passes whatever its status. The checks run in order, so any body that
    // mentions 401 is reported as 401 even when the status is 403. Example: status 200 with "SSL
    // Required" in the body throws a 403 exception that carries the body bytes. A 500 status with
    // none of these markers passes.
    if (responseString != null && responseString.length() > 0) {
      String unAuthStr = "401 - Unauthorized";
      if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || responseString.contains(unAuthStr)
          || responseString.contains("HTTP Status 401")) {
        throw new HttpResponseException(HttpURLConnection.HTTP_UNAUTHORIZED, "Unauthorized: Access is denied due to invalid credentials.");
      } else if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
        if (responseString.toLowerCase().contains("forbidden:")) {
          throw new HttpResponseException(HttpURLConnection.HTTP_FORBIDDEN, "Forbidden: Access is denied due to missing client certificate.");
        }
        throw createNoPermissionsException();
      } else if (statusCode == HttpURLConnection.HTTP_OK && responseString.contains("403 - Forbidden")) {
        throw createNoPermissionsException();
      } else if (statusCode == HttpURLConnection.HTTP_OK && responseString.toLowerCase().contains("ssl required")) {
        throw new HttpResponseException(HttpURLConnection.HTTP_FORBIDDEN, "SSL Required.",
            responseString.getBytes("UTF-8"));
      } else if (statusCode == HttpURLConnection.HTTP_OK &&
          responseString.toLowerCase(Locale.ENGLISH).contains("credcollector/x509")) {
        throw new HttpResponseException(HttpURLConnection.HTTP_FORBIDDEN, "Client certificate required.");
      }
    }
  }

  public static JsonEmbeddedException createNoPermissionsException() {
    // Builds the server's JSON error shape so callers get a JsonEmbeddedException with code 403,
    // the same as a real server error.
    String noPermissions = "{\"error\":{\"code\":" +
        HttpURLConnection.HTTP_FORBIDDEN +
        ",\"message\":\"You do not have permissions to access this resource or " +
        "perform this operation.\",\"details\":[]}}";
    return JsonEmbeddedException.fromJson(noPermissions);
  }

  public static String buildCacheKey(URL url) {
    String cacheKey = null;
    if (url != null && url.toExternalForm().length() != 0) {
      String host, path;
      int port;
      host = url.getHost();
      port = url.getPort();
      path = url.getPath();

      // Because the path starts with "/", segment 0 is empty and segment 1 is the first real path
      // part. For "/web/rest/services/X", segment 1 is "web". Segments are lowercased, so the
      // key's context part is lowercase.
      String[] pathSegments = path.toLowerCase().split(URL_SEPARATOR);

      cacheKey = host + ((port > -1) ? ":" + port : "");
      // Short paths are kept whole. "/web" splits into two segments and gives "h/web", while an
      // empty path gives just "h".
      if (pathSegments.length < 3) {
        if (!path.startsWith(URL_SEPARATOR) && !path.isEmpty()) {
          cacheKey += URL_SEPARATOR;
        }
        cacheKey += path;
      } else {
        if ((path.contains(SERVICES) || path.contains(ARCGIS_OUTPUT) || path.contains(ARCGIS_JOBS))
            && !path.contains(SHARING_REST)) {
          // rest/services url
          if (!pathSegments[1].startsWith(URL_SEPARATOR) && !pathSegments[1].isEmpty()) {
            cacheKey += URL_SEPARATOR;
          }
          cacheKey += pathSegments[1];
        } else if ((!path.contains(SHARING) && pathSegments[2].equals(MOBILE))
            || (path.contains(SHARING_REST) && !pathSegments[1].equals(SHARING))) {
          // sharing/rest/ url or sdk/mobile/
          if (!pathSegments[1].startsWith(URL_SEPARATOR) && !pathSegments[1].isEmpty()) {
            cacheKey += URL_SEPARATOR;
          }
          cacheKey += pathSegments[1];
        }
      }
    }
    return cacheKey;
  }

  /**
   * Codes not listed in the switch, such as 500, fall through to false. Arrays.toString returns
   * the text "null" for null details, so the details checks never see a null reference.
   */
  public static boolean requiresAuthentication(IOException exception, BaseRequest request) {
    if (exception instanceof JsonEmbeddedException) {
      JsonEmbeddedException jsonException = (JsonEmbeddedException) exception;
      String message = jsonException.getMessage();
      String messageDetails = Arrays.toString(jsonException.getDetails());
      switch (jsonException.getCode()) {
        // && binds tighter than ||, so either the message test alone or the pair of details tests
        // is enough.
        case HttpURLConnection.HTTP_BAD_REQUEST:
          // 400 - only when the message or details point to a failed sign-in
          return message != null && message.toLowerCase().contains("unable to generate token") ||
              messageDetails != null && (messageDetails.toLowerCase().contains("unauthorized access") ||
                  messageDetails.toLowerCase().contains("invalid username or password"));
        case HttpURLConnection.HTTP_UNAUTHORIZED:
        case 498:
        case 499:
          // 401, 498, 499
          return true;
        case HttpURLConnection.HTTP_FORBIDDEN:
          // 403 - a portal needs authentication when it has neither a user nor a credential
          final RemoteResource remoteResource = request.getRemoteResource();
          if (remoteResource instanceof Portal) {
            final Portal portal = (Portal) remoteResource;
            final PortalUser portalUser = portal.getUser();
            final Credential credential = portal.getCredential();
            return portalUser == null && credential == null;
          } else {
            // Without server info, a 403 is treated as needing authentication. With server info,
            // authentication is needed only when the path is not reported accessible.
            final ServerRestInfo serverRestInfo = request.getServerRestInfo();
            return !(serverRestInfo != null && serverRestInfo.isAccessible(request.getRequestPath()));
          }
        case HttpURLConnection.HTTP_OK:
          // an error embedded in a successful response
          return (message != null && message.toLowerCase().contains("not authorized") && messageDetails != null &&
              messageDetails.toLowerCase().contains("invalid credentials"));
      }
    } else if (exception instanceof HttpResponseException) {
      HttpResponseException responseException = (HttpResponseException) exception;
      int code = responseException.getStatusCode();
      if (code == HttpURLConnection.HTTP_UNAUTHORIZED ||
          code == HttpURLConnection.HTTP_FORBIDDEN ||
          code == 498 || code == 499) {
        // 401, 403, 498, 499
        return true;
      }
    } else if (exception instanceof SSLException ||
        exception instanceof ArcGISKeyStoreException) {
      return true;
    }
    return false;
  }

  /**
   * Reads the body only when its estimated size is at most 1500 bytes. Larger responses are
   * aborted and give "", which resolveAuthType treats as a reachable unprotected endpoint. An
   * unknown size estimates as 0 and is read. The response is taken from fetchSlot[0] after
   * fetchStream returns, and the stream is closed by try-with-resources.
   */
  private static String fetchResponseBody(String urlAndHeaders) throws IOException {
    // validate and get response
    ClassicHttpResponse[] fetchSlot = {null};
    String responseString = "";
    final HttpRequestBuilder requestBuilder = HttpRequestBuilder.newGetRequest(urlAndHeaders);
    final ResponseSlotHandler handler = new ResponseSlotHandler(fetchSlot);
    try (InputStream ignored = BaseRequest.getResponseFetcher().fetchStream(requestBuilder, handler)) {
      if (getResponseSize(fetchSlot[0]) <= 1500) {
        responseString = ResponseReader.readText(fetchSlot[0]);
      } else {
        requestBuilder.abort();
      }
    }
    return responseString;
  }

  /**
   * Uses the entity's content length when known. A negative length, which means unknown, falls
   * back to a size= value in the first Content-Disposition header. For example, "attachment;
   * size=2048" gives 2048. A bare "size=" or an overflowing number keeps the negative length, and
   * no response or no entity gives 0.
   */
  public static long getResponseSize(ClassicHttpResponse response) {
    long contentEstimate = 0;
    if (response != null) {
      HttpEntity entity = response.getEntity();
      if (entity != null) {
        contentEstimate = entity.getContentLength();
        if (contentEstimate < 0) {
          Header[] headers = response.getHeaders("Content-Disposition");
          if (headers != null && headers.length > 0) {
            String header = headers[0].getValue();
            if (header != null) {
              String regex = "size=(\\d*)";
              Pattern pattern = Pattern.compile(regex);
              Matcher matcher = pattern.matcher(header);
              if (matcher.find()) {
                String sizeString = matcher.group(1);
                if (StringUtils.isNotEmpty(sizeString)) {
                  try {
                    contentEstimate = Long.parseLong(sizeString);
                  } catch (NumberFormatException ex) {
                    //just take the content length as the estimate
                  }
                }
              }
            }
          }
        }
      }
    }
    return contentEstimate;
  }

  public static boolean isRedirect(IOException ex) {
    if (ex instanceof HttpResponseException) {
      int code = ((HttpResponseException) ex).getStatusCode();
      // Only 301 and 302 are followed; 303, 307 and 308 count as ordinary failures.
      return (code == HttpURLConnection.HTTP_MOVED_PERM) || (code == HttpURLConnection.HTTP_MOVED_TEMP);
    }
    return false;
  }

  public static String getRedirectLocation(String urlAndHeaders, HttpResponseException ex,
      Map<String, String> urlQueryParams, boolean ignoreQueryParams) {
    String newLocation = ex.getReasonPhrase();
    URL url = null;
    try {
      url = new URL(urlAndHeaders);
    } catch (MalformedURLException e) {
      //cannot validate the new location
    }
    if (!newLocation.startsWith("http") && url != null) {
      if (!newLocation.startsWith("/")) {
        newLocation = "/" + newLocation;
      }
      //assume here it is missing the host
      newLocation = url.getProtocol() + "://" + url.getHost() + newLocation;
    }

    // Example: ".../p?a=1&b=2" puts a=1 and b=2 in the map and returns ".../p". Split limit 2
    // keeps any '=' inside a value. With a null map the query is simply dropped, and a '?' at
    // index 0 is left in place.
    if (ignoreQueryParams) {
      //remove the query parameters from the location and return them as a map instead
      int idxQueryPrm = newLocation.indexOf("?");
      if (idxQueryPrm > 0) {
        if (urlQueryParams != null) {
          String sParam = newLocation.substring(idxQueryPrm + 1);
          String[] prmArray = sParam.split("&");
          for (String s : prmArray) {
            String prmPair[] = s.split("=", 2);
            if (prmPair.length <= 1) {
              //a parameter without a value: the location is returned with its query
              urlQueryParams.clear();
              return newLocation;
            }
            urlQueryParams.put(prmPair[0], prmPair.length > 1 ? prmPair[1] : "");
          }
        }
        //truncate the query parameters
        newLocation = newLocation.substring(0, idxQueryPrm);
      }
    }
    return newLocation;
  }

  public static void throwEmbeddedException(String json) throws IOException {
    JsonEmbeddedException nestedException = null;
    // Only text of at least 15 characters with "error" quoted among its first 15 characters is
    // parsed, which fits a body such as {"error":{...}}. The substring call needs the length check
    // first.
    if (json != null && json.length() > 14 && json.substring(0, 15).indexOf("\"error\"") > -1) {
      nestedException = JsonEmbeddedException.fromJson(json);
      if (nestedException != null) {
        nestedException.setResponseData(json.getBytes("UTF-8"));
      }
    }
    if (nestedException != null) {
      // A JSON 404 is rethrown as an HttpResponseException. That way determineAuthType maps it to
      // NONE; as a JSON-embedded 404 it would stay UNKNOWN.
      if (nestedException.getCode() == HttpURLConnection.HTTP_NOT_FOUND) {
        throw new HttpResponseException(HttpURLConnection.HTTP_NOT_FOUND, nestedException.getMessage());
      } else {
        throw nestedException;
      }
    }
  }

  public static boolean isNonLocalNonOsmUrl(String credentialUrl) {
    // true for URLs that are neither served by the local server nor from openstreetmap.org
    final boolean notFromLocalServer = !isLocalServerUrl(credentialUrl);
    final boolean notFromOsm = !credentialUrl.contains("openstreetmap.org");
    return notFromLocalServer && notFromOsm;
  }

  public static boolean hasUsernameAndPassword(Credential credential) {
    // true when the credential carries both a username and a password
    return (credential instanceof UserCredential && ((UserCredential) credential).getUsername() != null &&
        ((UserCredential) credential).getPassword() != null);
  }

  /**
   * Order of precedence: the referer on a UserCredential, then the request configuration's header
   * under the exact key "referer", then the fixed default.
   */
  public static String getReferer(Credential credential,
      RequestConfiguration requestConfiguration) {
    if (credential instanceof UserCredential && ((UserCredential) credential).getReferer() != null) {
      return ((UserCredential) credential).getReferer();
    }
    final String headerReferer =
        (requestConfiguration != null) ? requestConfiguration.getHeaders().get("referer") : null;
    if (headerReferer != null) {
      return headerReferer;
    } else {
      // default referer when neither the credential nor the headers provide one
      return "app://arcgis-maps";
    }
  }

  /**
   * Only the first backslash splits the name, so "D\\a\\b" becomes "a\\b@D". A name with no
   * backslash is returned unchanged.
   */
  public static String convertDomainUsername(String fullName) {
    ArgumentChecks.checkArgument(fullName, "username");
    // DOMAIN\\user becomes user@DOMAIN
    String[] domainAndUsername = fullName.split("\\\\", 2);
    if (domainAndUsername.length == 2) {
      return domainAndUsername[1] + "@" + domainAndUsername[0];
    }
    return fullName;
  }

  public static void clearCachedAuthType(String serverContext) {
    ArgumentChecks.checkArgument(serverContext, "serverContext");
    // Removes one exact key. To clear a resolveAuthType entry, the key must have the buildCacheKey
    // form, such as "h/web".
    sAuthCache.remove(serverContext);
  }

  public static String buildServerContextUrl(String serviceURL) {
    if (StringUtils.isEmpty(serviceURL)) return null;
    try {
      URL url = new URL(serviceURL);
      String cacheKey = buildCacheKey(url);
      return url.getProtocol() + "://" + cacheKey;
    } catch (MalformedURLException ex) {
      throw new IllegalArgumentException(ex.getMessage(), ex.getCause());
    }
  }

  public static boolean isArcGisDomain(String domain) {
    // Matches the exact domain or a subdomain; the leading dot keeps hosts like "xarcgis.com" from
    // matching. Comparison is case-sensitive, so callers pass a lowercased domain such as
    // getDomain returns.
    return domain.equals(ARCGIS_DOT_COM) || domain.endsWith("." + ARCGIS_DOT_COM);
  }

  public static boolean isInsecureArcGisOnlineUrl(String url) {
    if (url.toLowerCase(Locale.ENGLISH).startsWith(URL_PREFIX_HTTP)) {
      String domain = getDomain(url);
      return domain.endsWith(ARCGIS_DOT_COM) || domain.endsWith(ARCGIS_ONLINE_DOT_COM);
    }
    return false;
  }

  public static String getDomain(String url) {
    try {
      String domain = new URL(url).getHost();
      domain = domain.toLowerCase(Locale.ENGLISH);
      if (domain.startsWith("www.")) {
        domain = domain.substring(4);
      }
      return domain;
    } catch (MalformedURLException e) {
      return "";
    }
  }

  public static boolean isSameDomain(String endpoint1, String endpoint2) {
    final String domain1 = getDomain(endpoint1);
    final String domain2 = getDomain(endpoint2);
    if (domain1.equals(domain2)) {
      // same domains
      return true;
    }
    if (isArcGisDomain(domain1) && isArcGisDomain(domain2)) {
      // all arcgis.com hosts count as the same domain
      return true;
    }

    return false;
  }

  //<editor-fold desc="Private Interface">
  private static void setResponseSlot(ClassicHttpResponse[] output, ClassicHttpResponse fetchSlot) {
    // The caller's array must have at least one element; only index 0 is written.
    output[0] = fetchSlot;
  }
  //</editor-fold>
}
