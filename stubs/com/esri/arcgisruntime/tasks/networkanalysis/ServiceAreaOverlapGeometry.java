// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaOverlapGeometry: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum ServiceAreaOverlapGeometry {
    DISSOLVE, OVERLAP, SPLIT;
}
