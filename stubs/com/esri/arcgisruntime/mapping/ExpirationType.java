// Stand-in for the GIS SDK's mapping.ExpirationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping;

public enum ExpirationType {
    ALLOW_EXPIRED_ACCESS, PREVENT_EXPIRED_ACCESS;
}
