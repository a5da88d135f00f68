// Stand-in for the GIS SDK's mapping.labeling.LabelLineConnection: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelLineConnection {
    AUTOMATIC, MINIMIZE_LABELS, NONE, UNAMBIGUOUS_LABELS;
}
