/*
 * Runs a portal item search, either across the whole portal or within one group's content, and
 * parses the reply as an ItemSearchResult. PortalRequest.addSearchParams appends the caller's
 * key/value pairs after the default parameters. The constructor rebuilds the Gson used for
 * parsing, so that PortalItem entries go through a PortalItemDeserializer bound to this request's
 * portal.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.ArgumentValidator;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.google.gson.GsonBuilder;
import org.apache.hc.core5.http.NameValuePair;
import unnamed.SqlQuery;

public final class ItemSearchRequest extends PortalRequest<ItemSearchResult> {

    // {base-url}/sharing/rest/content/groups/{groupId}/search
    private static final String GROUP_CONTENT_SEARCH_ENDPOINT = "%s/sharing/rest/content/groups/%s/search";
    // {base-url}/sharing/rest/search
    private static final String ITEM_SEARCH_ENDPOINT = "%s/sharing/rest/search";

    /**
     * Ordered name/value pairs; this may be null, in which case no search parameters are added.
     */
    private final List<Map.Entry<String, String>> mSearchParams;
    /**
     * Null selects the portal-wide search path; any other value selects the group content search.
     */
    private final String mGroupId;

    public ItemSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams, String groupId) {
        super(portal, ItemSearchResult.class);
        ArgumentValidator.requireNonNull(portal, "portal");

        mSearchParams = searchParams;
        mGroupId = groupId;

        registerTypeAdapters();
    }

    private void registerTypeAdapters() {
        // Note - must register type adapters here due to PortalItemDeserializer requiring a portal instance.
        final GsonBuilder gsonBuilder = PortalUtils.defaultGsonBuilder();
        // The portal field has already been assigned by the PortalRequest constructor by the time
        // this runs.
        gsonBuilder.registerTypeAdapter(PortalItem.class, new PortalItemDeserializer(portal));
        setGson(gsonBuilder.create());
    }

    @Override
    public String getRequestPath() {
        if (mGroupId == null) {
            return SqlQuery.joinPath(requestUrl, "/sharing/rest/search");
        } else {
            // Group g1 gives "{requestUrl}/sharing/rest/content/groups/g1/search".
            return requestUrl +
                    "/sharing/rest/content/groups/" +
                    mGroupId +
                    "/search";
        }
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        final List<NameValuePair> requestParams = getDefaultParams();
        addSearchParams(mSearchParams, requestParams);
        return buildRequest(requestParams, false);
    }
}
