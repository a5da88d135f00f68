/*
 * Fetches a portal user's profile, through the community self path or through the users path for a
 * named user. The constructor installs a Gson that PortalUtils builds for the given user object.
 * Only the default parameters are sent, and the result is typed as PortalUser.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;

import java.io.IOException;

import unnamed.StringUtils2;

public final class UserRequest extends PortalRequest<PortalUser> {

    private static final String SELF_ENDPOINT = "%s/sharing/rest/community/self";
    private static final String USER_ENDPOINT = "%s/sharing/rest/community/users/%s";

    private final String mUsername;

    public UserRequest(Portal portal, String userName, PortalUser user) {
        super(portal, PortalUser.class);
        mUsername = userName;
        setGson(PortalUtils.gsonBuilderForUser(user).create());
    }

    // Without a user name the signed-in user is requested.
    @Override
    public String getRequestPath() {
        // Example: user u1 gives requestUrl/sharing/rest/community/users/u1. Only null selects the
        // self path; an empty name still takes the users branch.
        return mUsername == null ?
                StringUtils2.concat(requestUrl, "/sharing/rest/community/self") :
                requestUrl + "/sharing/rest/community/users/" + mUsername;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }
}
