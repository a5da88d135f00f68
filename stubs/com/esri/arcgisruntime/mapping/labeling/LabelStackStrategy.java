// Stand-in for the GIS SDK's mapping.labeling.LabelStackStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelStackStrategy {
    ALLOW, AUTOMATIC, NONE;
}
