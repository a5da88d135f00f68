// Stand-in for the GIS SDK's arcgisservices.ArcGISFeatureLayerInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class ArcGISFeatureLayerInfo {
    public enum ServiceType {
        ANNOTATION_LAYER, DIMENSION_LAYER, GROUP_LAYER, LAYER, TABLE, UNKNOWN;
    }
}
