// Stand-in for the GIS SDK's tasks.networkanalysis.ClosestFacilityParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ClosestFacilityParameters {
    public static ClosestFacilityParameters createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
