// Stand-in for the GIS SDK's mapping.labeling.LabelAngleRotationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelAngleRotationType {
    ARITHMETIC, AUTOMATIC, GEOGRAPHIC;
}
