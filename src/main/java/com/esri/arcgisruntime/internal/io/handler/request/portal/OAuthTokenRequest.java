/*
 * Exchanges an authorization code or refresh token for an OAuthTokenCredential at
 * "{requestUrl}/sharing/rest/oauth2/token", and separately builds the browser authorization URL.
 * createHttpRequest requires a non-empty parameter. It then posts client_id, redirect_uri, a
 * grant_type chosen from GrantType, the code or refresh token, and a PKCE code_verifier when one
 * was given. fetchResult parses the reply, then attaches the expiration interval and PKCE values
 * held by this request. It uses the PortalRequest constructor that takes a RemoteResource, so no
 * Portal is involved.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiLog;
import unnamed.ArgumentChecks;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;
import unnamed.SqlQuery;

public final class OAuthTokenRequest extends PortalRequest<OAuthTokenCredential> {

    private static final String OAUTH_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/token";
    private static final String AUTHORIZATION_ENDPOINT =
            "%s/sharing/rest/oauth2/authorize?client_id=%s&hideCancel=false&response_type=code&redirect_uri=%s%s%s%s";

    private static final String GRANT_TYPE = "grant_type";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String EXCHANGE_REFRESH_TOKEN = "exchange_refresh_token";
    private static final String DEFAULT_REDIRECT_URI = "urn:ietf:wg:oauth:2.0:oob";

    /**
     * Selects the grant_type sent and what fills the second parameter: AUTH_CODE sends mParameter
     * as "code", and the other two send a refresh token under "refresh_token".
     */
    public enum GrantType {
        AUTH_CODE,
        REFRESH_TOKEN,
        EXCHANGE_REFRESH_TOKEN;
    }

    private final GrantType mRequestType;
    /**
     * Holds the authorization code or the refresh token, depending on mRequestType; it must be
     * non-empty when createHttpRequest runs.
     */
    private final String mParameter;
    private final String mClientId;
    private final String mRedirectUri;
    private final String mCodeVerifier;
    private final String mCodeChallenge;
    private final String mCodeChallengeMethod;
    /**
     * Stored only to be copied onto the credential in fetchResult.
     */
    private final long mExpiration;

    public OAuthTokenRequest(RemoteResource remoteResource, String clientId, String redirectUri, String parameter,
                             GrantType requestType, long expiration, String codeVerifier, String codeChallenge,
                             String codeChallengeMethod) {
        // No url path or json class is needed, as getRequestPath() and fetchResult() are overridden.
        super(remoteResource, null, true, null, StringUtils.isNotEmpty(codeVerifier));
        mClientId = clientId;
        // Resolved once here, so a null or empty redirect URI is posted as DEFAULT_REDIRECT_URI.
        mRedirectUri = resolveRedirectUri(redirectUri);
        mParameter = parameter;
        mRequestType = requestType;
        mExpiration = expiration;
        mCodeVerifier = codeVerifier;
        mCodeChallenge = codeChallenge;
        mCodeChallengeMethod = codeChallengeMethod;
    }

    private String resolveRefreshToken() {
        String refreshToken = mParameter;
        Credential credential = remoteResource.getCredential();
        // The credential's own refresh token wins when the resource holds an OAuthTokenCredential
        // with a non-empty one; otherwise the passed parameter is used.
        if (credential instanceof OAuthTokenCredential) {
            refreshToken = ((OAuthTokenCredential) credential).getRefreshToken();
            if (!StringUtils.isNotEmpty(refreshToken)) {
                //fall back to passed refresh token
                refreshToken = mParameter;
            }
        }
        return refreshToken;
    }

    public static String buildAuthorizeUrl(String portalUrl, String clientId, String redirectUri, long expiration,
                                           String locale, String codeChallenge, String codeChallengeMethod) {

        // Zero omits the parameter; 20160 gives "&expiration=20160".
        final String expirationUrlParam =
                expiration != 0L ? "&expiration=" + String.valueOf(expiration) : "";
        final String localeUrlParam =
                StringUtils.isNotEmpty(locale) ? SqlQuery.concat("&locale=", locale) : "";
        // Both challenge parameters are added together, keyed only on codeChallenge being
        // non-empty.
        final String challengeUrlParam =
                StringUtils.isNotEmpty(codeChallenge) ? "&code_challenge=" + codeChallenge + "&code_challenge_method=" + codeChallengeMethod : "";

        String brokerRedirectUri = resolveRedirectUri(redirectUri);

        // Values that already contain percent-escapes are not encoded again.
        if (!brokerRedirectUri.contains("%")) {
            try {
                brokerRedirectUri = URLEncoder.encode(brokerRedirectUri, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Fine, will use un-encoded.
            }
        }

        // The portal URL loses a trailing slash and goes through ServiceAuthHelper.toHttpsUrl. The
        // six values then fill the template's %s slots in order: URL, client id, redirect URI,
        // expiration, locale and challenge.
        return String.format(Locale.ROOT,
                AUTHORIZATION_ENDPOINT,
                ServiceAuthHelper.toHttpsUrl(StringUtils.removeTrailingSlash(portalUrl)),
                clientId,
                brokerRedirectUri,
                expirationUrlParam,
                localeUrlParam,
                challengeUrlParam);
    }

    private static String resolveRedirectUri(String redirectUri) {
        String brokerRedirectUri = redirectUri;
        if (!StringUtils.isNotEmpty(redirectUri)) {
            brokerRedirectUri = DEFAULT_REDIRECT_URI;
        }
        return brokerRedirectUri;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        // This check runs before any type-specific handling, so a refresh request needs a
        // non-empty mParameter even when the credential carries its own refresh token.
        if (StringUtils.isEmpty(mParameter)) {
            String errorMessage = "";
            switch (mRequestType) {
                case AUTH_CODE:
                    errorMessage = "Authorization code";
                    break;
                case REFRESH_TOKEN:
                case EXCHANGE_REFRESH_TOKEN:
                    errorMessage = "Refresh token";
                    break;
                default:
                    break;
            }
            // The message is, for example, "Refresh token cannot be null or empty."; null is
            // returned only if this call comes back.
            ArgumentChecks.throwIllegalArgument(errorMessage.concat(" cannot be null or empty."));
            return null;
        }

        // Create the parameter list.
        final List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("client_id", mClientId));
        requestParams.add(new BasicNameValuePair("redirect_uri", mRedirectUri));

        // Add the type-specific grant_type and paremeter.
        switch (mRequestType) {
            case AUTH_CODE:
                // Get the token from the code.
                requestParams.add(new BasicNameValuePair(GRANT_TYPE, "authorization_code"));
                requestParams.add(new BasicNameValuePair("code", mParameter));
                break;
            case REFRESH_TOKEN:
                requestParams.add(new BasicNameValuePair(GRANT_TYPE, REFRESH_TOKEN));
                // Both refresh grants send the value from resolveRefreshToken under the same
                // "refresh_token" name; only grant_type differs.
                requestParams.add(new BasicNameValuePair(REFRESH_TOKEN, resolveRefreshToken()));
                break;
            case EXCHANGE_REFRESH_TOKEN:
                requestParams.add(new BasicNameValuePair(GRANT_TYPE, EXCHANGE_REFRESH_TOKEN));
                requestParams.add(new BasicNameValuePair(REFRESH_TOKEN, resolveRefreshToken()));
                break;
            default:
                // Don't yet handle anything else.
                ApiLog.warn("Not implemented");
                return null;
        }

        // Add code verifier parameter for PKCE if provided
        if (StringUtils.isNotEmpty(mCodeVerifier)) {
            requestParams.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
        }

        return buildRequest(requestParams, true);
    }

    @Override
    public OAuthTokenCredential fetchResult() throws IOException {
        OAuthTokenCredential credential = JsonUtil.fromJson(getString(), OAuthTokenCredential.class);
        // These values come from this request, not from the parsed JSON.
        credential.setRefreshTokenExpirationInterval(mExpiration);
        credential.setPKCEParameters(mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
        return credential;
    }

    @Override
    public String getRequestPath() {
        // Overrides PortalRequest's default, which would return the request URL alone.
        return SqlQuery.joinPath(requestUrl, "/sharing/rest/oauth2/token");
    }
}
