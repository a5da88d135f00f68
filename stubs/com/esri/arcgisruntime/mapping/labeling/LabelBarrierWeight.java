// Stand-in for the GIS SDK's mapping.labeling.LabelBarrierWeight: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.labeling;

public enum LabelBarrierWeight {
    HIGH, LOW, MEDIUM, NONE;
}
