// Stand-in for the GIS SDK's tasks.networkanalysis.ClosestFacilityTaskInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ClosestFacilityTaskInfo {
    public static ClosestFacilityTaskInfo createFromInternal(Object value) {
        return null;
    }
}
