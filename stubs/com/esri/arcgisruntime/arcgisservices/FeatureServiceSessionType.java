// Stand-in for the GIS SDK's arcgisservices.FeatureServiceSessionType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum FeatureServiceSessionType {
    PERSISTENT, TRANSIENT;
}
