// Stand-in for the GIS SDK's data.ContingencyConstraintViolationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.data;

public enum ContingencyConstraintViolationType {
    ERROR, WARNING;
}
