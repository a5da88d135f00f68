// Stand-in for the GIS SDK's geotriggers.FenceRuleType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geotriggers;

public enum FenceRuleType {
    ENTER, ENTER_OR_EXIT, EXIT;
}
