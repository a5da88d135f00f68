// Stand-in for the GIS SDK's mapping.view.DrawStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum DrawStatus {
    COMPLETED, IN_PROGRESS;
}
