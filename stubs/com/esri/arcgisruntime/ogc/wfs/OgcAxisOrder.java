// Stand-in for the GIS SDK's ogc.wfs.OgcAxisOrder: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.wfs;

public enum OgcAxisOrder {
    AUTO, NO_SWAP, SWAP;
}
