/*
 * Posts an OAuth revoke request to a portal derived from the resource URL. getRequestPath
 * normalizes that URL, forces https and appends the revoke endpoint. createHttpRequest sends the
 * client id, token and token-type hint. Only refresh tokens produce a request; for access tokens
 * it logs and returns null. fetchResult reads the reply as a string and returns TRUE whenever that
 * read finishes without an exception.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import unnamed.StringUtils2;
import unnamed.ApiLog;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public class RevokeTokenRequest extends BaseRequest<Boolean> {

  private static final String OAUTH_REVOKE_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/revokeToken?f=json";

  private final String mClientId;
  private final String mToken;
  private final TokenType mTokenType;
  private final String mCodeVerifier;

  public enum TokenType {
    ACCESS_TOKEN, REFRESH_TOKEN
  }

  public RevokeTokenRequest(RemoteResource remoteResource, String clientId, String accessToken, TokenType tokenType, String codeVerifier) {
    // No core request or request path is passed in.
    super(null, remoteResource, null);
    mClientId = clientId;
    mToken = accessToken;
    mTokenType = tokenType;
    mCodeVerifier = codeVerifier;
  }

  @Override
  public String getRequestPath() {
    // The endpoint is appended to the https form of the normalized base URL, so an http portal
    // address is sent over https.
    String serviceRoot = StringUtils2.concat(ServiceAuthHelper.toHttpsUrl(StringUtils.normalize(requestUrl)), "/sharing/rest/oauth2/revokeToken?f=json");
    return serviceRoot;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    List<NameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("client_id", mClientId));
    params.add(new BasicNameValuePair("auth_token", mToken));

    switch (mTokenType) {
      case REFRESH_TOKEN:
        params.add(new BasicNameValuePair("token_type_hint", "refresh_token"));
        // code_verifier is included only when one was supplied and non-empty.
        if (StringUtils.isNotEmpty(mCodeVerifier)) {
          params.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
        }
        // true forces POST for the revoke call.
        return buildRequest(params, true);

      default:
      // Access tokens, and any other type, reach this branch, which returns no builder at all.
      case ACCESS_TOKEN:
        ApiLog.log("Not implemented");
        return null;
    }
  }

  @Override
  public Boolean fetchResult() throws IOException {
    // The reply text is discarded; only an exception from getString signals failure.
    getString();
    return Boolean.TRUE;
  }
}
