// Stand-in for the GIS SDK's tasks.networkanalysis.ClosestFacilityResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ClosestFacilityResult {
    public static ClosestFacilityResult createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
