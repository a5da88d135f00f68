// Stand-in for the GIS SDK's tasks.networkanalysis.AttributeUnit: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum AttributeUnit {
    CENTIMETERS, DAYS, DECIMAL_DEGREES, DECIMETERS, FEET, HOURS, INCHES, KILOMETERS, METERS, MILES, MILLIMETERS, MINUTES, NAUTICAL_MILES, SECONDS, UNKNOWN, YARDS;
}
