/*
 * Requests the users of one portal group. The path is the portal URL, then the community groups
 * path, the group id and /users. Only the default parameters are sent, and the result is typed as
 * PortalGroupUsers.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroupUsers;

import java.io.IOException;

/**
 * Request for the users of a group.
 */
public final class GroupUsersRequest extends PortalRequest<PortalGroupUsers> {

    private static final String GROUP_USERS_ENDPOINT = "%s/sharing/rest/community/groups/%s/users";

    private final String mGroupId;

    public GroupUsersRequest(Portal portal, String groupId) {
        super(portal, PortalGroupUsers.class);
        mGroupId = groupId;
    }

    @Override
    public String getRequestPath() {
        // Example: group id g1 gives requestUrl/sharing/rest/community/groups/g1/users.
        return requestUrl + "/sharing/rest/community/groups/" + mGroupId + "/users";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }
}
