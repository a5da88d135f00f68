// Stand-in for the GIS SDK's portal.PortalUser: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import java.util.HashMap;
import java.util.List;

public class PortalUser {
    public PortalUser() {
    }

    public void populateProperties(String text, String text2, String text3, String text4, String text5, String text6, String text7, Access access, Role role, UnitSystem unitSystem, List<PortalPrivilege> list, List<String> list2, long value, long value2, List<PortalGroup> list3, HashMap<String, Object> hashMap, HashMap<String, Object> hashMap2) {
    }

    public static void a(PortalUser target, CoreRequest coreRequest) {
    }

    public enum Access {
        UNKNOWN;
    }

    public enum Role {
        UNKNOWN;
    }
}
