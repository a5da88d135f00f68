// Stand-in for the GIS SDK's io.JsonSerializable: the interface, with the methods its callers use.
package com.esri.arcgisruntime.io;

import java.util.HashMap;
import java.util.Map;

public interface JsonSerializable {
    default Map<String, Object> getUnknownJson() {
        return new HashMap<>();
    }

    default Map<String, Object> getUnsupportedJson() {
        return new HashMap<>();
    }

    /**
     * Gives null here; SDK implementers serialise themselves.
     */
    default String toJson() {
        return null;
    }
}
