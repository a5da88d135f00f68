// Stand-in for the GIS SDK's mapping.labeling.LabelStackAlignment: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelStackAlignment {
    AUTOMATIC, DYNAMIC, TEXT_SYMBOL;
}
