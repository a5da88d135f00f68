// Stand-in for the GIS SDK's portal.PortalGroup: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.io.JsonSerializable;
import java.util.List;
import java.util.Map;

public class PortalGroup implements JsonSerializable {
    public PortalGroup() {
    }

    /**
     * This stub ignores every argument, unlike the SDK's group, which reports its details.
     */
    public void populateProperties(String text, String text2, String text3, String text4, String text5, String text6, String text7, SortField sortField, SortOrder sortOrder, List list, long value, long value2, Access access, boolean flag, boolean flag2, Map<String, Object> map, Map<String, Object> map2) {
    }

    public enum Access {
        UNKNOWN;
    }

    public enum SortField {
        UNKNOWN;
    }

    public static class SortOrder {
    }
}
