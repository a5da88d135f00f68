// Stand-in for the GIS SDK's mapping.view.DeviceOrientation: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum DeviceOrientation {
    LANDSCAPE_LEFT, LANDSCAPE_RIGHT, PORTRAIT, REVERSE_PORTRAIT;
}
