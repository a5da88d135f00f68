/*
 * Requests a portal group at the request URL plus "/sharing/rest/community/groups/{groupId}" and
 * parses the reply into a PortalGroup. The constructor swaps PortalRequest's default Gson for one
 * built by PortalUtils.gsonBuilderForGroup from the passed group. The parsing done by the
 * inherited fetchResult therefore depends on that group.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;

import java.io.IOException;
import java.util.List;

import com.google.gson.GsonBuilder;
import org.apache.hc.core5.http.NameValuePair;

public final class GroupUpdateRequest extends PortalRequest<PortalGroup> {

    // {base-url}/sharing/rest/community/groups/:groupId
    private static final String GROUP_ENDPOINT = "%s/sharing/rest/community/groups/%s";

    private final String mGroupId;

    public GroupUpdateRequest(Portal portal, String groupId, PortalGroup portalGroup) {
        super(portal, PortalGroup.class);

        mGroupId = groupId;

        GsonBuilder gsonBuilder = PortalUtils.gsonBuilderForGroup(portalGroup);
        setGson(gsonBuilder.create());
    }

    @Override
    public String getRequestPath() {
        return requestUrl +
                "/sharing/rest/community/groups/" +
                mGroupId;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        final List<NameValuePair> requestParams = getDefaultParams();
        // Sends only the default parameters; the passed group affects only how the reply is
        // parsed. false goes in the slot where PlainTextRequest passes its forcePost flag.
        return buildRequest(requestParams, false);
    }
}
