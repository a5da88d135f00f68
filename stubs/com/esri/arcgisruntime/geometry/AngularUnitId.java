// Stand-in for the GIS SDK's geometry.AngularUnitId: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum AngularUnitId {
    DEGREES, GRADS, MINUTES, OTHER, RADIANS, SECONDS;
}
