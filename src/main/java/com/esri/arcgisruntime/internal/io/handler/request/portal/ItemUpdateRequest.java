/*
 * Updates a portal item's descriptive fields and, optionally, its thumbnail and JSON text.
 * createHttpRequest gathers the default parameters, every item field from PortalItemFields (with
 * empty strings for unset ones) and clearEmptyFields. It then sends a UTF-8 form POST, or a
 * multipart entity when a thumbnail or text is present, and puts the token either into the
 * parameters or into a header. fetchResult parses the reply with JsonUtil because a null JSON
 * class is passed to PortalRequest. getUploadedThumbnailFileName exposes the file name that
 * PortalUtils.storeThumbnail returned during the multipart build.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartEntity;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

public final class ItemUpdateRequest extends PortalRequest<ItemUpdateResponse> {

    // {base-url}/sharing/rest/content/users/:userName/items/:itemId/update
    // {base-url}/sharing/rest/content/users/:userName/:folderId/items/:itemId/update
    private static final String ITEM_UPDATE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/update";
    private static final String ITEM_UPDATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/update";

    private final PortalItem mPortalItem;
    private final String mJsonText;

    /**
     * Stays null until createHttpRequest builds a multipart request; the plain form branch leaves
     * it unchanged.
     */
    private String mUploadedThumbnailFileName;

    public ItemUpdateRequest(Portal portal, PortalItem portalItem, String jsonText) {
        super(portal, (Class<ItemUpdateResponse>) null);
        mPortalItem = portalItem;
        mJsonText = jsonText;
    }

    public String getUploadedThumbnailFileName() {
        return mUploadedThumbnailFileName;
    }

    @Override
    public String getRequestPath() {
        // Only a null folder id selects the root form here; any other value, including an empty
        // string, is placed between the owner and "items".
        if (mPortalItem.getFolderId() == null) {
            return requestUrl +
                    "/sharing/rest/content/users/" +
                    mPortalItem.getOwner() +
                    "/items/" +
                    mPortalItem.getItemId() +
                    "/update";
        } else {
            return requestUrl +
                    "/sharing/rest/content/users/" +
                    mPortalItem.getOwner() +
                    "/" +
                    mPortalItem.getFolderId() +
                    "/items/" +
                    mPortalItem.getItemId() +
                    "/update";
        }
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        final List<NameValuePair> requestParams = getDefaultParams();

        // Add common portal item parameters.
        PortalItemFields.addItemFields(requestParams, mPortalItem, true);

        // Accompanies the empty values that addItemFields writes for unset fields, since it is
        // called with its flag set to true.
        requestParams.add(new BasicNameValuePair("clearEmptyFields", "true"));

        final String token = fetchToken();

        // The token travels one way only. It goes in as this form parameter when the Authorization
        // header is unsupported, or as the X-Esri-Authorization header further down when it is
        // supported. A null token adds neither.
        if (token != null && !supportsAuthorizationHeader()) {
            requestParams.add(new BasicNameValuePair("token", token));
        }

        // Prepare the request.
        final String path = getRequestPath();
        final byte[] thumbnailData = mPortalItem.getThumbnailData();
        final HttpRequestBuilder httpRequest;
        if (thumbnailData == null && mJsonText == null) {
            // Update item description without thumbnail or text.
            httpRequest = HttpRequestBuilder.newPostRequest(path)
                    .setFormParamsWithCharset(requestParams, Charset.forName("UTF-8"));
        } else {
            // The text parameter is added only on the multipart branch, so it is never sent as a
            // plain form field.
            if (mJsonText != null) {
                requestParams.add(new BasicNameValuePair("text", mJsonText));
            }

            // Create request containing multi part file.
            final MultipartEntity multipartEntity = new MultipartEntity(requestParams);
            // This also runs when only text is present, in which case thumbnailData is null.
            mUploadedThumbnailFileName = PortalUtils.storeThumbnail(thumbnailData, multipartEntity, mPortalItem);

            httpRequest = HttpRequestBuilder.newEntityRequest(path, multipartEntity);
        }

        if (token != null && supportsAuthorizationHeader()) {
            httpRequest.addHeader("X-Esri-Authorization", "Bearer ".concat(token));
        }

        // A referer derived from the resource's credential and the request configuration is added
        // only for paths that ServiceAuthHelper.isNonLocalNonOsmUrl accepts.
        if (ServiceAuthHelper.isNonLocalNonOsmUrl(path)) {
            httpRequest.addHeader("referer",
                    ServiceAuthHelper.getReferer(remoteResource.getCredential(), getRequestConfiguration()));
        }

        return httpRequest.applyConfiguration(getRequestConfiguration());
    }

    @Override
    public ItemUpdateResponse fetchResult() throws IOException {
        return JsonUtil.fromJson(getString(), ItemUpdateResponse.class);
    }
}
