// Stand-in for the GIS SDK's arcgisservices.ServiceSourceType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum ServiceSourceType {
    FEATURE_SERVICE, IMAGE_SERVICE, MAP_SERVICE, UNKNOWN;
}
