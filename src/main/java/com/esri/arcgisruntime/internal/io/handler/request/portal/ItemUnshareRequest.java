/*
 * Stops sharing a portal item with a set of groups. The path comes from the item itself: its
 * owner, optional folder id and item id pick one of two URL forms. createHttpRequest adds to the
 * default parameters a groups parameter that PortalUtils.groupsParam builds from the given ids.
 * The inherited fetchResult parses the reply as an ItemUnshareResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

public final class ItemUnshareRequest extends PortalRequest<ItemUnshareResponse> {

    // {base-url}/sharing/rest/content/users/:userName/items/:itemId/unshare
    // {base-url}/sharing/rest/content/users/:userName/:folderId/items/:itemId/unshare
    private static final String ITEM_UNSHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/unshare";
    private static final String ITEM_UNSHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/unshare";

    private final Iterable<String> mGroupIds;
    private final PortalItem mPortalItem;

    public ItemUnshareRequest(Portal portal, PortalItem item, Iterable<String> groupIds) {
        super(portal, ItemUnshareResponse.class);
        mPortalItem = item;
        mGroupIds = groupIds;
    }

    @Override
    public String getRequestPath() {
        final String folderId = mPortalItem.getFolderId();
        // StringUtils.isEmpty treats both a null and an empty folder id as the root folder, e.g.
        // owner u1 and item i1 give ".../users/u1/items/i1/unshare".
        if (StringUtils.isEmpty(folderId)) {
            return requestUrl +
                    "/sharing/rest/content/users/" +
                    mPortalItem.getOwner() +
                    "/items/" +
                    mPortalItem.getItemId() +
                    "/unshare";
        }
        // With folder f1, the folder id sits between the owner and "items":
        // ".../users/u1/f1/items/i1/unshare".
        return requestUrl +
                "/sharing/rest/content/users/" +
                mPortalItem.getOwner() +
                "/" +
                folderId +
                "/items/" +
                mPortalItem.getItemId() +
                "/unshare";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        final List<NameValuePair> requestParams = getDefaultParams();

        // Add the groups parameter.
        requestParams.add(PortalUtils.groupsParam(mGroupIds));

        // true fills the buildRequest slot that PlainTextRequest fills from forcePost.
        return buildRequest(requestParams, true);
    }
}
