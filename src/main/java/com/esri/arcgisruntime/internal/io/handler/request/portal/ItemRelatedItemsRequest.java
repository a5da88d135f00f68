/*
 * Fetches the items related to one portal item, by one relationship type or by several, in a given
 * direction. Each constructor fills exactly one of the two relationship fields and leaves the
 * other null. Both constructors then install a Gson for the response. createHttpRequest adds the
 * relationship parameter and the direction after the default parameters, and the result is typed
 * as ItemRelatedItemsResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import com.google.gson.GsonBuilder;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Request for the related items of an item.
 */
public final class ItemRelatedItemsRequest extends PortalRequest<ItemRelatedItemsResult> {

    private static final String RELATED_ITEMS_ENDPOINT = "%s/sharing/rest/content/items/%s/relatedItems";

    private final String mItemId;
    /**
     * Set only by the single-relationship constructor, and then it must be non-null, because
     * toString is called on it.
     */
    private final PortalItemRelationship mRelationship;
    /**
     * Set only by the multi-relationship constructor. Whether it is null decides which
     * relationship parameter createHttpRequest sends.
     */
    private final Iterable<PortalItemRelationship> mRelationships;
    private final PortalItemRelationshipDirection mDirection;

    public ItemRelatedItemsRequest(Portal portal, String itemId, PortalItemRelationship relationship,
            PortalItemRelationshipDirection direction) {
        super(portal, ItemRelatedItemsResult.class);
        mItemId = itemId;
        mRelationship = relationship;
        mDirection = direction;
        mRelationships = null;

        // Runs after the super call, because the deserializer needs the portal field, which this
        // class does not set.
        registerAdapter();
    }

    public ItemRelatedItemsRequest(Portal portal, String itemId, Iterable<PortalItemRelationship> relationships,
            PortalItemRelationshipDirection direction) {
        super(portal, ItemRelatedItemsResult.class);
        mItemId = itemId;
        mRelationship = null;
        mDirection = direction;
        mRelationships = relationships;

        registerAdapter();
    }

    // Portal items in the response are deserialized against this request's portal.
    private void registerAdapter() {
        GsonBuilder gsonBuilder = PortalUtils.defaultGsonBuilder();
        gsonBuilder.registerTypeAdapter(PortalItem.class, new PortalItemDeserializer(portal));
        setGson(gsonBuilder.create());
    }

    @Override
    public String getRequestPath() {
        // Example: item id i1 gives requestUrl/sharing/rest/content/items/i1/relatedItems.
        return requestUrl + "/sharing/rest/content/items/" + mItemId + "/relatedItems";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        List<NameValuePair> params = getDefaultParams();
        // Several relationships become one parameter built by PortalUtils. A single relationship
        // is sent in its string form under relationshipType.
        if (mRelationships != null) {
            params.add(PortalUtils.toRelationshipTypesParam(mRelationships));
        } else {
            params.add(new BasicNameValuePair("relationshipType", mRelationship.toString()));
        }
        // The direction is always sent, so it must be non-null, because toString is called on it.
        params.add(new BasicNameValuePair("direction", mDirection.toString()));
        return buildRequest(params, false);
    }
}
