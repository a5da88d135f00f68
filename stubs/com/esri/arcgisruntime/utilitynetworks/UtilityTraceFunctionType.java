// Stand-in for the GIS SDK's utilitynetworks.UtilityTraceFunctionType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityTraceFunctionType {
    ADD, AVERAGE, COUNT, MAX, MIN, SUBTRACT;
}
