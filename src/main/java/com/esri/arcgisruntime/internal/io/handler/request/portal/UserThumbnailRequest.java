/*
 * Fetches a user's thumbnail bytes by giving the inherited byte request a path under that user's
 * info segment.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class UserThumbnailRequest extends ByteArrayRequest {

    private static final String USER_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/users/%s/info/%s";

    private final String mUserId;

    public UserThumbnailRequest(Portal portal, String userId, String thumbnailName) {
        super(portal, thumbnailName);
        mUserId = userId;
    }

    @Override
    public String getRequestPath() {
        // Example: user u1 and thumbnail t1 give
        // requestUrl/sharing/rest/community/users/u1/info/t1.
        return requestUrl + "/sharing/rest/community/users/" + mUserId + "/info/" + mThumbnailName;
    }
}
