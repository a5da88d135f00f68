// Stand-in for the GIS SDK's mapping.labeling.LabelMultipartStrategy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelMultipartStrategy {
    AUTOMATIC, LABEL_LARGEST, LABEL_PER_FEATURE, LABEL_PER_PART, LABEL_PER_SEGMENT;
}
