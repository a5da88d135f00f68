// Stand-in for the GIS SDK's mapping.labeling.LabelTextOrientation: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelTextOrientation {
    AUTOMATIC, DIRECTION, SCREEN;
}
