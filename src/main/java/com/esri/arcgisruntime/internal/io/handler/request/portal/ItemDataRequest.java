/*
 * Streams the raw data of one portal item from its content items path plus /data. The request is
 * built from an empty parameter list rather than the default parameters. fetchResult hands back
 * the response as an InputStream without parsing it.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.ResponseCallback;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Fetches the raw data of the specified item.
 */
public final class ItemDataRequest extends PortalRequest<InputStream> {

    private static final String ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";

    private final String mItemId;

    public ItemDataRequest(Portal portal, String itemId) {
        // The result class is null; the result comes from the stream that fetchResult returns.
        super(portal, null);
        mItemId = itemId;
    }

    @Override
    public String getRequestPath() {
        // Example: item id i1 gives requestUrl/sharing/rest/content/items/i1/data.
        return requestUrl + "/sharing/rest/content/items/" + mItemId + "/data";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(new ArrayList<>(), false);
    }

    @Override
    public InputStream fetchResult() throws IOException {
        // The cast decides which getStream overload receives the null; null means no response
        // callback is passed.
        return getStream((ResponseCallback) null);
    }
}
