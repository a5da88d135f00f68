// Stand-in for the GIS SDK's mapping.labeling.LabelOverrunStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelOverrunStrategy {
    ALLOW, AUTOMATIC, NONE;
}
