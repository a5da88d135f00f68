// Stand-in for the GIS SDK's tasks.networkanalysis.CurbApproach: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum CurbApproach {
    EITHER_SIDE, LEFT_SIDE, NO_UTURN, RIGHT_SIDE, UNKNOWN;
}
