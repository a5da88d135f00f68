/*
 * Runs a group search on a portal. The default parameters are extended with the caller's search
 * entries and sent to the community groups path, and the result is typed as GroupSearchResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;
import unnamed.StringUtils2;

/**
 * Request for a group search.
 */
public final class GroupsRequest extends PortalRequest<GroupSearchResult> {

    private static final String GROUPS_ENDPOINT = "%s/sharing/rest/community/groups";

    /**
     * The list is stored as given, not copied, so changes the caller makes before the request is
     * built still reach it.
     */
    private final List<Map.Entry<String, String>> mSearchParams;

    public GroupsRequest(Portal portal, List<Map.Entry<String, String>> searchParams) {
        super(portal, GroupSearchResult.class);
        mSearchParams = searchParams;
    }

    @Override
    public String getRequestPath() {
        return StringUtils2.concat(requestUrl, "/sharing/rest/community/groups");
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        List<NameValuePair> params = getDefaultParams();
        // Search entries are appended after the defaults, so they follow them in the list that
        // buildRequest receives.
        addSearchParams(mSearchParams, params);
        return buildRequest(params, false);
    }
}
