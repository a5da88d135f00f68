/*
 * Builds a portal request that creates a folder with a caller-given title under a user's content.
 * getRequestPath appends "/sharing/rest/content/users/{username}/createFolder" to the inherited
 * request URL. createHttpRequest adds the title to the default parameters, and the inherited
 * PortalRequest.fetchResult parses the reply as a FolderResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

public final class CreateFolderRequest extends PortalRequest<FolderResponse> {
    // {base-url}/sharing/rest/content/users/:userName/createFolder
    private static final String CREATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/createFolder";

    private final String mUsername;
    private final String mTitle;

    public CreateFolderRequest(Portal portal, String username, String title) {
        super(portal, FolderResponse.class);
        mUsername = username;
        mTitle = title;
    }

    @Override
    public String getRequestPath() {
        return requestUrl +
                "/sharing/rest/content/users/" +
                mUsername +
                "/createFolder";
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        final List<NameValuePair> requestParams = getDefaultParams();
        requestParams.add(new BasicNameValuePair("title", mTitle));
        // true is passed in the same buildRequest slot that PlainTextRequest fills from its
        // forcePost argument.
        return buildRequest(requestParams, true);
    }
}
