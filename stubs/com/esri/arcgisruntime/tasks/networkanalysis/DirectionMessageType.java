// Stand-in for the GIS SDK's tasks.networkanalysis.DirectionMessageType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum DirectionMessageType {
    ALTERNATIVE_NAME, BRANCH, CROSS_STREET, CUMULATIVE_LENGTH, ESTIMATED_ARRIVAL_TIME, EXIT, LENGTH, SERVICE_TIME, STREET_NAME, SUMMARY, TIME, TIME_WINDOW, TOWARD, VIOLATION_TIME, WAIT_TIME;
}
