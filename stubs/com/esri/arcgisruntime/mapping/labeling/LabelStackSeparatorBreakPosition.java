// Stand-in for the GIS SDK's mapping.labeling.LabelStackSeparatorBreakPosition: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelStackSeparatorBreakPosition {
    AFTER, AUTOMATIC, BEFORE;
}
