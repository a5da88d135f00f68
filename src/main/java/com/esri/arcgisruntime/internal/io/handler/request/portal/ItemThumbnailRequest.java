/*
 * Fetches a portal item's thumbnail through ByteArrayRequest from
 * "{requestUrl}/sharing/rest/content/items/{itemId}/info/{thumbnailName}".
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class ItemThumbnailRequest extends ByteArrayRequest {

    private static final String ITEM_THUMBNAIL_ENDPOINT = "%s/sharing/rest/content/items/%s/info/%s";
    private final String mItemId;

    public ItemThumbnailRequest(Portal portal, String itemId, String thumbnailName) {
        super(portal, thumbnailName);
        mItemId = itemId;
    }

    @Override
    public String getRequestPath() {
        // The thumbnail name is appended as given, so item i1 with "thumbnail/t.png" yields
        // ".../items/i1/info/thumbnail/t.png".
        return requestUrl +
                "/sharing/rest/content/items/" +
                mItemId +
                "/info/" +
                mThumbnailName;
    }
}
