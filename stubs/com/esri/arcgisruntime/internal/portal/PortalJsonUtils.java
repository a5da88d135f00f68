// Stand-in for the GIS SDK's internal.portal.PortalJsonUtils: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map.Entry;

public class PortalJsonUtils {
    public static void copyUnsupportedJson(PortalUser portalUser, JsonObject jsonObject) {
    }

    public static String entryToString(Entry entry) {
        return null;
    }

    public static void splitJsonFields(String[] text, Hashtable hashtable, HashMap hashMap, HashMap hashMap2) {
    }
}
