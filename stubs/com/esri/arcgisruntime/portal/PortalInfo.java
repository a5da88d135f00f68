// Stand-in for the GIS SDK's portal.PortalInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.Basemap;
import java.util.List;
import java.util.Map;

public class PortalInfo implements JsonSerializable {
    /**
     * This stub ignores all arguments, and both checks below give false, unlike the SDK, where
     * they report the portal's OAuth and PKCE support.
     */
    public PortalInfo(Access access, boolean flag, String text, String text2, boolean flag2, boolean flag3, boolean flag4, boolean flag5, long value, String text3, String text4, Basemap basemap, Geometry geometry, String text5, String text6, List<PortalGroup> list, String text7, HelperServices helperServices, String text8, int value2, String text9, String text10, boolean flag6, boolean flag7, String text11, long value3, String text12, Portal.Mode mode, String text13, String text14, String text15, boolean flag8, String text16, SubscriptionInfo subscriptionInfo, boolean flag9, String text17, String text18, String text19, Basemap basemap2, boolean flag10, String text20, Map<String, Object> map, Map<String, Object> map2, String text21) {
    }

    public boolean isPKCESupported() {
        return false;
    }

    public boolean isSupportsOAuth() {
        return false;
    }

    public enum Access {
        UNKNOWN;
    }
}
