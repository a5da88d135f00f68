// Stand-in for the GIS SDK's utilitynetworks.UtilityPropagatorFunctionType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityPropagatorFunctionType {
    BITWISE_AND, MAX, MIN;
}
