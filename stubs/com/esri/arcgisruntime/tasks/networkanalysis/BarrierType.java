// Stand-in for the GIS SDK's tasks.networkanalysis.BarrierType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum BarrierType {
    COST_ADJUSTMENT, RESTRICTION;
}
