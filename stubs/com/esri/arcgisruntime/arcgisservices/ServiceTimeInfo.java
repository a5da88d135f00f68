// Stand-in for the GIS SDK's arcgisservices.ServiceTimeInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class ServiceTimeInfo {
    public enum TimeRelation {
        AFTER_START_OVERLAPS_END, OVERLAPS, OVERLAPS_START_WITHIN_END, UNKNOWN;
    }
}
