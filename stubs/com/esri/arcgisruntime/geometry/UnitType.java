// Stand-in for the GIS SDK's geometry.UnitType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum UnitType {
    ANGULAR_UNIT, AREA_UNIT, LINEAR_UNIT, UNKNOWN;
}
