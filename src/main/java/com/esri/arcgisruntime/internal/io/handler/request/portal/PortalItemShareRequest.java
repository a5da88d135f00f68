package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.NameValuePair;

/**
 * {@link PortalItem} share request.
 */
public final class PortalItemShareRequest extends PortalRequest<PortalShareResult> {

  /**
   * The folder variant inserts the folder id between owner and item id; the root variant omits
   * that path segment entirely.
   */
  private static final String ITEM_SHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/share";
  private static final String ITEM_SHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/share";

  private final PortalItem mPortalItem;
  private final boolean mEveryone;
  private final boolean mOrganization;
  private final Iterable<String> mGroupIds;

  /**
   * Constructor. Sharing (or unsharing) the {@link PortalItem} with the everyone and organization members.
   *
   * @param portal       {@link Portal} to operate
   * @param portalItem   {@link PortalItem} to share
   * @param isShareWithEveryone determine whether share the item with everyone, if true, share with everyone; otherwise, unshare.
   * @param isShareWithOrganization determine whether share the item with organization, if true,  share with organization;
   *                                otherwise, unshare.
   */
  public PortalItemShareRequest(
      Portal portal,
      PortalItem portalItem,
      boolean isShareWithEveryone,
      boolean isShareWithOrganization) {
    super(portal, PortalShareResult.class);

    mPortalItem = portalItem;
    mEveryone = isShareWithEveryone;
    mOrganization = isShareWithOrganization;
    // Null marks this request as an everyone/organization share, which createHttpRequest relies on
    // to choose its parameters.
    mGroupIds = null;
  }

  /**
   * Constructor. Sharing the {@link PortalItem} with the given groups.
   *
   * @param portal {@link Portal} to operate
   * @param portalItem {@link PortalItem} to share
   * @param groupIds {@link Iterable} of group ids to share item
   */
  public PortalItemShareRequest(
      Portal portal,
      PortalItem portalItem,
      Iterable<String> groupIds) {
    super(portal, PortalShareResult.class);

    mPortalItem = portalItem;
    // Group sharing never sends the everyone or org flags, so these values only keep the fields
    // initialized.
    mEveryone = false;
    mOrganization = false;
    mGroupIds = groupIds;
  }

  @Override
  public String getRequestPath() {
    // A null or empty folder id means the item sits in the owner's root folder, so the shorter
    // root path is used.
    final String itemFolderId = mPortalItem.getFolderId();
    if (StringUtils.isEmpty(itemFolderId)) {
      return String.format(
          ITEM_SHARE_ROOT_ENDPOINT,
          requestUrl,
          mPortalItem.getOwner(),
          mPortalItem.getItemId());
    }
    else {
      return String.format(
          ITEM_SHARE_FOLDER_ENDPOINT,
          requestUrl,
          mPortalItem.getOwner(),
          itemFolderId,
          mPortalItem.getItemId());
    }
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {

    List<NameValuePair> params = getDefaultParams();

    // A non-null group list selects group sharing and suppresses the everyone and org flags; an
    // empty list still takes this branch.
    if (mGroupIds != null) {
      params.add(PortalUtils.groupsParam(mGroupIds));
    }
    else {
      // Both flags are always sent, so false explicitly unshares rather than leaving the current
      // sharing unchanged.
      params.add(new BasicNameValuePair("everyone", String.valueOf(mEveryone)));
      params.add(new BasicNameValuePair("org", String.valueOf(mOrganization)));
    }

    return buildRequest(params, true);
  }
}
