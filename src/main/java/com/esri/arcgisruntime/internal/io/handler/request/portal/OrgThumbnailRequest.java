/*
 * Fetches an organization resource through ByteArrayRequest from
 * "{requestUrl}/sharing/rest/portals/self/resources/{thumbnailName}"; only the name identifies it.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class OrgThumbnailRequest extends ByteArrayRequest {

    private static final String ORG_THUMBNAIL_ENDPOINT = "%s/sharing/rest/portals/self/resources/%s";

    public OrgThumbnailRequest(Portal portal, String thumbnailName) {
        super(portal, thumbnailName);
    }

    @Override
    public String getRequestPath() {
        // The name "logo.png" gives ".../portals/self/resources/logo.png".
        return requestUrl +
                "/sharing/rest/portals/self/resources/" +
                mThumbnailName;
    }
}
