// Stand-in for the GIS SDK's utilitynetworks.UtilityAttributeComparisonOperator: the enum, with the constants its callers name.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityAttributeComparisonOperator {
    DOES_NOT_INCLUDE_ANY, DOES_NOT_INCLUDE_THE_VALUES, EQUAL, GREATER_THAN, GREATER_THAN_EQUAL, INCLUDES_ANY, INCLUDES_THE_VALUES, LESS_THAN, LESS_THAN_EQUAL, NOT_EQUAL;
}
