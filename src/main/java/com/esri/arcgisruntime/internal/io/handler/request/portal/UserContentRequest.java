/*
 * Lists one user's portal content, either the root or a single folder, from the content users
 * path. The constructor turns the folder into a path suffix and installs a Gson that deserializes
 * portal items against this request's portal. Only the default parameters are sent, and the result
 * is typed as PortalUserContent.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalUserContent;

import java.io.IOException;

import com.google.gson.GsonBuilder;

public final class UserContentRequest extends PortalRequest<PortalUserContent> {

    private static final String USER_CONTENT_ENDPOINT = "%s/sharing/rest/content/users/%s%s";

    private final String mUsername;
    private final String mFolderId;

    public UserContentRequest(Portal portal, String userId, String folderId) {
        super(portal, PortalUserContent.class);
        mUsername = userId;
        // The suffix carries its own leading slash, so the path can append it directly. Null gives
        // "" and requestUrl/sharing/rest/content/users/u1, while f1 gives "/f1" and
        // requestUrl/sharing/rest/content/users/u1/f1.
        mFolderId = folderId == null ? "" : "/".concat(folderId);

        // Runs after the super call, because the deserializer needs the portal field, which this
        // class does not set.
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
        return requestUrl + "/sharing/rest/content/users/" + mUsername + mFolderId;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), false);
    }
}
