// Stand-in for the GIS SDK's mapping.labeling.LabelRemoveDuplicatesStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelRemoveDuplicatesStrategy {
    ALL, AUTOMATIC, FEATURE_TYPE, LABEL_CLASS, NONE;
}
