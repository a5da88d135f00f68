// Stand-in for the GIS SDK's mapping.labeling.LabelOverlapStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelOverlapStrategy {
    ALLOW, AUTOMATIC, AVOID, EXCLUDE;
}
