/*
 * Moves one of a user's portal items into a target folder. The path is built from the item's
 * current location, either the root or its folder. The target folder is sent as a folder parameter
 * after the default parameters, with the second buildRequest argument set to true, and the result
 * is typed as ItemOperationResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Request for moving an item.
 */
public final class ItemMoveRequest extends PortalRequest<ItemOperationResult> {

    private static final String ITEM_MOVE_FROM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/move";
    private static final String ITEM_MOVE_FROM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/move";

    private final String mUsername;
    private final PortalItem mPortalItem;
    private final String mFolderId;

    public ItemMoveRequest(Portal portal, String userId, PortalItem portalItem, String folderId) {
        super(portal, ItemOperationResult.class);
        // The userId argument becomes the user segment of the request path.
        mUsername = userId;
        mPortalItem = portalItem;
        // A null target folder becomes "/", so the folder parameter always has a value.
        if (folderId == null) {
            mFolderId = "/";
        } else {
            mFolderId = folderId;
        }
    }

    @Override
    public String getRequestPath() {
        String folderId = mPortalItem.getFolderId();

        // The path follows the item's current folder, not the target. Item i1 of user u1 in folder
        // f1 gives requestUrl/sharing/rest/content/users/u1/f1/items/i1/move, whatever the target
        // folder is.
        return folderId == null ?
                requestUrl + "/sharing/rest/content/users/" + mUsername + "/items/" + mPortalItem.getItemId() + "/move" :
                requestUrl + "/sharing/rest/content/users/" + mUsername + "/" + mPortalItem.getFolderId() + "/items/"
                        + mPortalItem.getItemId() + "/move";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        List<NameValuePair> dataEntries = getDefaultParams();
        dataEntries.add(new BasicNameValuePair("folder", mFolderId));
        return buildRequest(dataEntries, true);
    }
}
