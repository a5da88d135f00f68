// Stand-in for the GIS SDK's tasks.offlinemap.PreplannedUpdateMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum PreplannedUpdateMode {
    DOWNLOAD_SCHEDULED_UPDATES, DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES, NO_UPDATES, SYNC_WITH_FEATURE_SERVICES;
}
