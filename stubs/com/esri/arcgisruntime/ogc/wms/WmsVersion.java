// Stand-in for the GIS SDK's ogc.wms.WmsVersion: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.wms;

public enum WmsVersion {
    V1_1_0, V1_1_1, V1_3_0;
}
