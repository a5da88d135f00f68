// Stand-in for the GIS SDK's geometry.AreaUnitId: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum AreaUnitId {
    ACRES, HECTARES, OTHER, SQUARE_CENTIMETERS, SQUARE_DECIMETERS, SQUARE_FEET, SQUARE_KILOMETERS, SQUARE_METERS, SQUARE_MILES, SQUARE_MILLIMETERS, SQUARE_YARDS;
}
