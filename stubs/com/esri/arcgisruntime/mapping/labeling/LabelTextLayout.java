// Stand-in for the GIS SDK's mapping.labeling.LabelTextLayout: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelTextLayout {
    AUTOMATIC, FOLLOW_FEATURE, HORIZONTAL, PERPENDICULAR, STRAIGHT;
}
