// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaPolygonDetail: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum ServiceAreaPolygonDetail {
    GENERALIZED, HIGH, STANDARD;
}
