// Stand-in for the GIS SDK's mapping.view.LayerViewStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum LayerViewStatus {
    ACTIVE, ERROR, LOADING, NOT_VISIBLE, OUT_OF_SCALE, WARNING;
}
