// Stand-in for the GIS SDK's tasks.geodatabase.UtilityNetworkSyncMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.geodatabase;

public enum UtilityNetworkSyncMode {
    NONE, SYNC_SYSTEM_TABLES;
}
