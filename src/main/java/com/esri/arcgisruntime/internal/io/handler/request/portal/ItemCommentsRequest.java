/*
 * Fetches the comments of one portal item from its content items path plus /comments. Only the
 * default parameters are sent, and the result is typed as ItemCommentsResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

/**
 * Request for the comments of an item.
 */
public final class ItemCommentsRequest extends PortalRequest<ItemCommentsResult> {

    private static final String COMMENTS_ENDPOINT = "%s/sharing/rest/content/items/%s/comments";

    private final String mItemId;

    public ItemCommentsRequest(Portal portal, String itemId) {
        super(portal, ItemCommentsResult.class);
        mItemId = itemId;
    }

    @Override
    public String getRequestPath() {
        // Example: item id i1 gives requestUrl/sharing/rest/content/items/i1/comments.
        return requestUrl + "/sharing/rest/content/items/" + mItemId + "/comments";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }
}
