/*
 * Uploads a new portal item as a multipart request to the user's addItem path, either at the root
 * or in a folder. createHttpRequest first gathers the default parameters, the item type and
 * fields, and the spatial reference name. Where the token cannot go in a header, it adds the token
 * as a parameter too. It then handles the content according to its type, stores the thumbnail into
 * the multipart body, and builds the entity request with the auth and referer headers. The JSON
 * response is parsed into an ItemAddResult, and the stored thumbnail file name stays readable
 * afterwards.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartEntity;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.FileIoUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.List;

import unnamed.ApiLog;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

/**
 * Request for adding an item.
 */
public final class ItemAddRequest extends PortalRequest<ItemAddResult> {

    private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
    private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";

    private final PortalItem mPortalItem;
    private final String mUsername;
    private final String mFolderId;
    private final PortalItemContentParameters mContentParams;

    /**
     * Set only inside createHttpRequest, so it stays null until a request has been built.
     */
    private String mUploadedThumbnailFileName;

    public ItemAddRequest(Portal portal, String username, String folderId, PortalItem portalItem, PortalItemContentParameters contentParams) {
        super(portal, null);
        mPortalItem = portalItem;
        mContentParams = contentParams;
        mUsername = username;
        mFolderId = folderId;
    }

    public String getUploadedThumbnailFileName() {
        return mUploadedThumbnailFileName;
    }

    @Override
    public String getRequestPath() {
        // A null folder id targets the user's root content. User u1 gives
        // requestUrl/sharing/rest/content/users/u1/addItem, and folder f1 gives
        // requestUrl/sharing/rest/content/users/u1/f1/addItem.
        return mFolderId == null ?
                requestUrl + "/sharing/rest/content/users/" + mUsername + "/addItem" :
                requestUrl + "/sharing/rest/content/users/" + mUsername + "/" + mFolderId + "/addItem";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        List<NameValuePair> dataEntries = getDefaultParams();
        // The type is added first, and PortalItemFields then adds the item's own fields after it.
        dataEntries.add(new BasicNameValuePair("type", mPortalItem.getType().toString()));
        PortalItemFields.addItemFields(dataEntries, mPortalItem, false);

        // The spatial reference name is sent only when it is non-empty; a null or empty value
        // leaves the parameter out.
        if (StringUtils.isNotEmpty(mPortalItem.getSpatialReferenceName())) {
            dataEntries.add(new BasicNameValuePair("spatialReference", mPortalItem.getSpatialReferenceName()));
        }

        // The token is fetched once and goes to exactly one place: here as a form parameter when
        // the authorization header is not supported, or later as a header once the builder exists.
        String token = fetchToken();
        if (token != null && !supportsAuthorizationHeader()) {
            dataEntries.add(new BasicNameValuePair("token", token));
        }

        // The multipart body is created from the parameter list gathered up to this point.
        MultipartEntity multipartEntity = new MultipartEntity(dataEntries);
        // getType must not be null, because switching on a null enum throws a
        // NullPointerException.
        switch (mContentParams.getType()) {
            case FILE:
                // Read the file and add to multipart.
                multipartEntity.addFilePart("file", null, mContentParams.getFileName(),
                        FileIoUtil.readFileBytes(mContentParams.getFile()));
                break;
            case URL:
                dataEntries.add(new BasicNameValuePair("url", mContentParams.getUrl()));
                break;
            case JSON:
                dataEntries.add(new BasicNameValuePair("text", mContentParams.getJsonText()));
                break;
            case SERVICE_URL:
                ApiLog.log("Not implemented");
                return null;
        }

        // Upload the thumbnail.
        mUploadedThumbnailFileName = PortalUtils.storeThumbnail(mPortalItem.getThumbnailData(), multipartEntity, mPortalItem);

        // The same path serves both as the request target and as the input to the referer check
        // below.
        String requestPath = getRequestPath();
        HttpRequestBuilder httpRequestBuilder = HttpRequestBuilder.newEntityRequest(requestPath, multipartEntity);
        // This mirrors the earlier token check, so a non-null token is sent either as a parameter
        // or as this bearer header, never both.
        if (token != null && supportsAuthorizationHeader()) {
            httpRequestBuilder.addHeader("X-Esri-Authorization", "Bearer ".concat(token));
        }
        // A referer header is added only when the path passes isNonLocalNonOsmUrl. Its value comes
        // from the resource's credential and the request configuration.
        if (ServiceAuthHelper.isNonLocalNonOsmUrl(requestPath)) {
            String referer = ServiceAuthHelper.getReferer(remoteResource.getCredential(), getRequestConfiguration());
            httpRequestBuilder.addHeader("referer", referer);
        }
        // The configuration is applied last, after all headers have been added.
        return httpRequestBuilder.applyConfiguration(getRequestConfiguration());
    }

    @Override
    public ItemAddResult fetchResult() throws IOException {
        // The body is read as a string and parsed as JSON into ItemAddResult here. The class
        // passed to the superclass plays no part, since it is null.
        return JsonUtil.fromJson(getString(), ItemAddResult.class);
    }
}
