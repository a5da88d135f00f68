// Stand-in for the GIS SDK's geometry.LinearUnitId: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum LinearUnitId {
    CENTIMETERS, FEET, INCHES, KILOMETERS, METERS, MILES, MILLIMETERS, NAUTICAL_MILES, OTHER, YARDS;
}
