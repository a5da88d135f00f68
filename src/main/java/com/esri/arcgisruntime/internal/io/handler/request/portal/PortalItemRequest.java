/*
 * Fetches one portal item's details from its owner's content path, taking the owner and item id
 * from the item itself. An empty or null folder id selects the root path; otherwise the folder id
 * goes before /items. Only the default parameters are sent, and the result is typed as
 * PortalItemResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;

import unnamed.StringBuilderUtil;

/**
 * Fetches the details of the specified item.
 */
public final class PortalItemRequest extends PortalRequest<PortalItemResult> {

    private static final String USER_ITEM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s";
    private static final String USER_ITEM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s";

    private final PortalItem mPortalItem;

    public PortalItemRequest(Portal portal, PortalItem portalItem) {
        super(portal, PortalItemResult.class);
        mPortalItem = portalItem;
    }

    @Override
    public String getRequestPath() {
        String folderId = mPortalItem.getFolderId();

        // Empty and null folder ids are handled alike here, whereas the delete and move requests
        // test only for null. Example: owner u1 and item i1 with no folder give
        // requestUrl/sharing/rest/content/users/u1/items/i1.
        if (StringUtils.isEmpty(folderId)) {
            return requestUrl + "/sharing/rest/content/users/" + mPortalItem.getOwner() + "/items/" + mPortalItem.getItemId();
        }

        return StringUtilAppend(folderId);
    }

    /**
     * The owner and folder part of the path is built in the StringBuilder. The /items/ segment and
     * the item id are handed to StringBuilderUtil.appendToString as the remaining pieces.
     */
    private String StringUtilAppend(String folderId) {
        return StringBuilderUtil.appendToString(new StringBuilder().append(requestUrl).append("/sharing/rest/content/users/")
                .append(mPortalItem.getOwner()).append("/").append(folderId), "/items/", mPortalItem.getItemId());
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }
}
