// Stand-in for the GIS SDK's data.SyncModel: the enum, with the constants its callers name.
package com.esri.arcgisruntime.data;

public enum SyncModel {
    NONE, PER_GEODATABASE, PER_LAYER;
}
