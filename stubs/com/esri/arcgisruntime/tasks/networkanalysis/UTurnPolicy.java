// Stand-in for the GIS SDK's tasks.networkanalysis.UTurnPolicy: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum UTurnPolicy {
    ALLOWED_AT_DEAD_ENDS, ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS, ALLOWED_AT_INTERSECTIONS, NOT_ALLOWED;
}
