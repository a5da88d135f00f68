// Stand-in for the GIS SDK's tasks.offlinemap.GenerateOfflineMapUpdateMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum GenerateOfflineMapUpdateMode {
    NO_UPDATES, SYNC_WITH_FEATURE_SERVICES;
}
