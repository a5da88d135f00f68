// Stand-in for the GIS SDK's arcgisservices.TileInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class TileInfo {
    public enum ImageFormat {
        JPG, LERC, MIXED, PNG, PNG24, PNG32, PNG8, UNKNOWN;
    }
}
