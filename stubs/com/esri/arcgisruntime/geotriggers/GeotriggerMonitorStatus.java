// Stand-in for the GIS SDK's geotriggers.GeotriggerMonitorStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geotriggers;

public enum GeotriggerMonitorStatus {
    FAILED_TO_START, STARTED, STARTING, STOPPED;
}
