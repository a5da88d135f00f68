// Stand-in for the GIS SDK's tasks.offlinemap.PreplannedPackagingStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum PreplannedPackagingStatus {
    COMPLETE, FAILED, PROCESSING, UNKNOWN;
}
