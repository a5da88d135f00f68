/*
 * Fetches the groups of one portal item from its content items path plus /groups. Only the default
 * parameters are sent, and the result is typed as PortalItemGroups.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemGroups;

import java.io.IOException;

/**
 * Request for the groups of an item.
 */
public final class ItemGroupsRequest extends PortalRequest<PortalItemGroups> {

    private static final String ITEM_GROUPS_ENDPOINT = "%s/sharing/rest/content/items/%s/groups";

    private final String mItemId;

    public ItemGroupsRequest(Portal portal, String itemId) {
        super(portal, PortalItemGroups.class);
        mItemId = itemId;
    }

    @Override
    public String getRequestPath() {
        // Example: item id i1 gives requestUrl/sharing/rest/content/items/i1/groups.
        return requestUrl + "/sharing/rest/content/items/" + mItemId + "/groups";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }
}
