// Stand-in for the GIS SDK's mapping.GeoElement: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import java.util.HashMap;
import java.util.Map;

public class GeoElement {
    public Map<String, Object> getAttributes() {
        // A new empty map each call here, unlike the SDK's live attributes.
        return new HashMap<>();
    }
}
