// Stand-in for the GIS SDK's arcgisservices.ArcGISMapServiceSublayerInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class ArcGISMapServiceSublayerInfo {
    public enum ServiceType {
        FEATURE_LAYER, GROUP_LAYER, NETWORK_ANALYSIS_LAYER, RASTER_LAYER, TABLE, UNKNOWN;
    }
}
