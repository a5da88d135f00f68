// Stand-in for the GIS SDK's mapping.labeling.LabelStackBreakPosition: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelStackBreakPosition {
    AFTER, AUTOMATIC, BEFORE;
}
