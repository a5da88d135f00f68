// Stand-in for the GIS SDK's mapping.labeling.LabelDeconflictionStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelDeconflictionStrategy {
    AUTOMATIC, DYNAMIC, DYNAMIC_NEVER_REMOVE, NONE, STATIC;
}
