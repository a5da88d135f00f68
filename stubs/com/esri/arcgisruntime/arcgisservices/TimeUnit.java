// Stand-in for the GIS SDK's arcgisservices.TimeUnit: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum TimeUnit {
    CENTURIES, DAYS, DECADES, HOURS, MILLISECONDS, MINUTES, MONTHS, SECONDS, UNKNOWN, WEEKS, YEARS;
}
