/*
 * Builds a portal request that deletes one folder of a user, identified by the path rather than by
 * parameters. The path is the inherited request URL plus
 * "/sharing/rest/content/users/{username}/{folderId}/delete". The body holds only the default
 * parameters, and PortalRequest.fetchResult parses the reply as a FolderResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

public final class DeleteFolderRequest extends PortalRequest<FolderResponse> {
    // {base-url}/sharing/rest/content/users/:userName/:folderId/delete
    private static final String DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/delete";

    private final String mUsername;
    private final String mFolderId;

    public DeleteFolderRequest(Portal portal, String username, String folderId) {
        super(portal, FolderResponse.class);
        mUsername = username;
        mFolderId = folderId;
    }

    @Override
    public String getRequestPath() {
        // With username u1 and folder f1 this gives
        // "{requestUrl}/sharing/rest/content/users/u1/f1/delete".
        return requestUrl +
                "/sharing/rest/content/users/" +
                mUsername +
                "/" +
                mFolderId +
                "/delete";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        final List<NameValuePair> requestParams = getDefaultParams();
        return buildRequest(requestParams, true);
    }
}
