// Stand-in for the GIS SDK's tasks.offlinemap.OfflineUpdateAvailability: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum OfflineUpdateAvailability {
    AVAILABLE, INDETERMINATE, NONE;
}
