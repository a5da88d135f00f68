/*
 * Fetches a group's thumbnail through ByteArrayRequest, addressing it as
 * "{requestUrl}/sharing/rest/community/groups/{groupId}/info/{thumbnailName}".
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class GroupThumbnailRequest extends ByteArrayRequest {

    private static final String GROUP_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/groups/%s/info/%s";
    private final String mGroupId;

    public GroupThumbnailRequest(Portal portal, String groupId, String thumbnailName) {
        super(portal, thumbnailName);
        mGroupId = groupId;
    }

    @Override
    public String getRequestPath() {
        // Both values are concatenated as given, so group g1 and name "t.png" give
        // ".../community/groups/g1/info/t.png".
        return requestUrl +
                "/sharing/rest/community/groups/" +
                mGroupId +
                "/info/" +
                mThumbnailName;
    }
}
