// Stand-in for the GIS SDK's mapping.labeling.LabelRepeatStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelRepeatStrategy {
    AUTOMATIC, NONE, REPEAT;
}
