// Stand-in for the GIS SDK's layers.FeatureTilingMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.layers;

public enum FeatureTilingMode {
    DISABLED, ENABLED_WHEN_SUPPORTED;
}
