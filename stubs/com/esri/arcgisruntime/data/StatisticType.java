// Stand-in for the GIS SDK's data.StatisticType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.data;

public enum StatisticType {
    AVERAGE, COUNT, MAXIMUM, MINIMUM, STANDARD_DEVIATION, SUM, VARIANCE;
}
