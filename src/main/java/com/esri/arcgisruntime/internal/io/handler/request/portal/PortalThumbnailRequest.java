/*
 * Fetches a portal-level thumbnail through ByteArrayRequest from
 * "{requestUrl}/sharing/rest/info/{thumbnailName}".
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public final class PortalThumbnailRequest extends ByteArrayRequest {

    private static final String PORTAL_THUMBNAIL_ENDPOINT = "%s/sharing/rest/info/%s";

    public PortalThumbnailRequest(Portal portal, String thumbnailName) {
        super(portal, thumbnailName);
    }

    @Override
    public String getRequestPath() {
        // The name "t.png" gives ".../sharing/rest/info/t.png".
        return requestUrl +
                "/sharing/rest/info/" +
                mThumbnailName;
    }
}
