// Stand-in for the GIS SDK's portal.HelperServices: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.io.JsonSerializable;
import java.util.HashMap;
import java.util.List;

public class HelperServices implements JsonSerializable {
    /**
     * This stub ignores all 23 arguments and keeps nothing, unlike the SDK's class, which reports
     * the helper services it was built with.
     */
    public HelperServices(SimpleHelperService simpleHelperService, SimpleHelperService simpleHelperService2, SimpleHelperService simpleHelperService3, SimpleHelperService simpleHelperService4, SimpleHelperService simpleHelperService5, SimpleHelperService simpleHelperService6, SimpleHelperService simpleHelperService7, SimpleHelperService simpleHelperService8, SimpleHelperService simpleHelperService9, SimpleHelperService simpleHelperService10, SimpleHelperService simpleHelperService11, SimpleHelperService simpleHelperService12, SimpleHelperService simpleHelperService13, SimpleHelperService simpleHelperService14, SimpleHelperService simpleHelperService15, SimpleHelperService simpleHelperService16, SimpleHelperService simpleHelperService17, SimpleHelperService simpleHelperService18, SimpleHelperService simpleHelperService19, List<ElevationServiceInfo> list, List<GeocodeServiceInfo> list2, HashMap<String, Object> hashMap, HashMap<String, Object> hashMap2) {
    }

    public static class SimpleHelperService {
    }
}
