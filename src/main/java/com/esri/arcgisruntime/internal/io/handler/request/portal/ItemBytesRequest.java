/*
 * Downloads the response of one item's content items path as raw bytes. It sends the default
 * parameters, and fetchResult returns the body unparsed even though byte[] is also given as the
 * result class.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

/**
 * Fetches the details of the specified item.
 */
public final class ItemBytesRequest extends PortalRequest<byte[]> {

    private static final String ITEM_ENDPOINT = "%s/sharing/rest/content/items/%s";

    private final String mItemId;

    public ItemBytesRequest(Portal portal, String itemId) {
        super(portal, byte[].class);
        mItemId = itemId;
    }

    @Override
    public String getRequestPath() {
        // Example: item id i1 gives requestUrl/sharing/rest/content/items/i1.
        return requestUrl + "/sharing/rest/content/items/" + mItemId;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }

    @Override
    public byte[] fetchResult() throws IOException {
        return getBytes();
    }
}
