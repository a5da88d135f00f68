/*
 * Deletes one portal item owned by the given user. The path depends on where the item lives:
 * without a folder id it targets the user's root items, otherwise the folder id is inserted before
 * /items. The default parameters are sent with the second buildRequest argument set to true,
 * unlike the read requests, and the result is typed as ItemOperationResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;

/**
 * Request for deleting an item.
 */
public final class ItemDeleteRequest extends PortalRequest<ItemOperationResult> {

    private static final String ITEM_DELETE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/delete";
    private static final String ITEM_DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/delete";

    private final String mUsername;
    private final PortalItem mPortalItem;

    public ItemDeleteRequest(Portal portal, String username, PortalItem portalItem) {
        super(portal, ItemOperationResult.class);
        mUsername = username;
        mPortalItem = portalItem;
    }

    @Override
    public String getRequestPath() {
        String folderId = mPortalItem.getFolderId();

        // Example: user u1 and item i1 with no folder give
        // requestUrl/sharing/rest/content/users/u1/items/i1/delete. In folder f1 they give
        // requestUrl/sharing/rest/content/users/u1/f1/items/i1/delete.
        return folderId == null ?
                requestUrl + "/sharing/rest/content/users/" + mUsername + "/items/" + mPortalItem.getItemId() + "/delete" :
                requestUrl + "/sharing/rest/content/users/" + mUsername + "/" + mPortalItem.getFolderId() + "/items/"
                        + mPortalItem.getItemId() + "/delete";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), true);
    }
}
