// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum ServiceAreaPolygonCutoffGeometry {
    DISKS, RINGS;
}
