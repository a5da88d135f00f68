// Stand-in for the GIS SDK's internal.jni.CoreMap: the core of a map; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Overrides what GeoModel (the fragment's base of ArcGISMap) asks its core for while a map is made
 * and given a basemap, so that a map never reaches the fragment's native CoreGeoModel: the map
 * wrapper itself keeps its operational layers, tables, bookmarks and basemap.
 */
public class CoreMap extends CoreGeoModel {
    public static CoreGeoModel wrap(long value) {
        return null;
    }

    @Override
    public CoreVector getOperationalLayers() {
        return null;
    }

    @Override
    public CoreVector getTables() {
        return null;
    }

    @Override
    public CoreVector getBookmarks() {
        return null;
    }

    @Override
    public void setBasemapChangedListener(BasemapChangedListener listener) {
    }

    @Override
    public CoreBasemap getBasemap() {
        return null;
    }

    @Override
    public void setBasemap(CoreBasemap basemap) {
    }
}
