/*
 * Moves several of one user's portal items to a folder in a single request. The item ids are
 * joined with commas into one items parameter, and the target folder goes into a folder parameter.
 * Both are added after the default parameters and sent to the user's moveItems path, with the
 * second buildRequest argument set to true. The result is typed as ItemMoveBatchResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Request for moving several items at once.
 */
public final class ItemMoveBatchRequest extends PortalRequest<ItemMoveBatchResult> {

    private static final String ITEM_MOVE_BATCH_ENDPOINT = "%s/sharing/rest/content/users/%s/moveItems";

    private final Iterable<PortalItem> mPortalItems;
    private final String mUsername;
    private final String mFolderId;

    public ItemMoveBatchRequest(Portal portal, String username, Iterable<PortalItem> portalItems, String folderId) {
        super(portal, ItemMoveBatchResult.class);
        mUsername = username;
        mPortalItems = portalItems;
        // A null target folder becomes "/", so the folder parameter always has a value.
        if (folderId == null) {
            mFolderId = "/";
        } else {
            mFolderId = folderId;
        }
    }

    @Override
    public String getRequestPath() {
        return requestUrl + "/sharing/rest/content/users/" + mUsername + "/moveItems";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        List<NameValuePair> dataEntries = getDefaultParams();

        // Add a comma separated list of item ids as a single parameter.
        Iterator<PortalItem> itemIterator = mPortalItems.iterator();
        // The first id seeds the builder so that commas fall only between ids; items i1, i2 and i3
        // give "i1,i2,i3". The iterable must hold at least one item, or next throws a
        // NoSuchElementException.
        StringBuilder stringBuilder = new StringBuilder(itemIterator.next().getItemId());
        while (itemIterator.hasNext()) {
            stringBuilder.append(',');
            stringBuilder.append(itemIterator.next().getItemId());
        }
        dataEntries.add(new BasicNameValuePair("items", stringBuilder.toString()));
        dataEntries.add(new BasicNameValuePair("folder", mFolderId));

        return buildRequest(dataEntries, true);
    }
}
