// Stand-in for the GIS SDK's mapping.view.WrapAroundMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum WrapAroundMode {
    DISABLED, ENABLE_WHEN_SUPPORTED;
}
