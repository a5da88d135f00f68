// Stand-in for the GIS SDK's tasks.offlinemap.PreplannedScheduledUpdatesOption: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum PreplannedScheduledUpdatesOption {
    DOWNLOAD_ALL_UPDATES, NO_UPDATES;
}
