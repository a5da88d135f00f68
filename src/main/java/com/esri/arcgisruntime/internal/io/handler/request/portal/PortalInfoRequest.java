/*
 * Fetches the portal's own description from the portals self path. One constructor works from any
 * remote resource and a REST URL, with no culture. The other takes a portal, an optional culture,
 * a flag for using the token and an OAuth access token. The culture is added after the default
 * parameters only when it is set.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;
import unnamed.StringUtils2;

/**
 * Request for the portal information.
 */
public final class PortalInfoRequest extends PortalRequest<PortalInfo> {

    private static final String INFO_ENDPOINT = "%s/sharing/rest/portals/self";

    private final String mCulture;

    public PortalInfoRequest(RemoteResource remoteResource, String restUrl) {
        super(remoteResource, restUrl, false, PortalInfo.class, false);
        mCulture = null;
    }

    public PortalInfoRequest(Portal portal, String culture, boolean checkCredential, String oauthAuthToken) {
        super(portal, PortalInfo.class);
        mCulture = culture;
        // Both settings are made in the constructor, so they are in place before createHttpRequest
        // can run.
        setOAuthAccessToken(oauthAuthToken);
        setUseToken(checkCredential);
    }

    @Override
    public String getRequestPath() {
        // Example: a portal URL P gives P/sharing/rest/portals/self.
        return StringUtils2.concat(requestUrl, "/sharing/rest/portals/self");
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        List<NameValuePair> params = getDefaultParams();

        // A null culture, as the resource constructor always sets, leaves the parameter out.
        if (mCulture != null) {
            params.add(new BasicNameValuePair("culture", mCulture));
        }

        return buildRequest(params, false);
    }
}
