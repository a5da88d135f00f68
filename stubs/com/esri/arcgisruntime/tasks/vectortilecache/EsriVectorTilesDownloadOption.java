// Stand-in for the GIS SDK's tasks.vectortilecache.EsriVectorTilesDownloadOption: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.vectortilecache;

public enum EsriVectorTilesDownloadOption {
    USE_ORIGINAL_SERVICE, USE_REDUCED_FONTS_SERVICE;
}
