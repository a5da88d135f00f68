// Stand-in for the GIS SDK's internal.jni.CoreDirectionMessageType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreDirectionMessageType {
    ALTERNATIVENAME, BRANCH, CROSSSTREET, CUMULATIVELENGTH, ESTIMATEDARRIVALTIME, EXIT, LENGTH, SERVICETIME, STREETNAME, SUMMARY, TIME, TIMEWINDOW, TOWARD, VIOLATIONTIME, WAITTIME;
}
