// Stand-in for the GIS SDK's geotriggers.FenceGeotriggerFeedAccuracyMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geotriggers;

public enum FenceGeotriggerFeedAccuracyMode {
    USE_GEOMETRY, USE_GEOMETRY_WITH_ACCURACY;
}
