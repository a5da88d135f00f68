// Stand-in for the GIS SDK's utilitynetworks.UtilityCategoryComparisonOperator: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityCategoryComparisonOperator {
    DOES_NOT_EXIST, EXISTS;
}
