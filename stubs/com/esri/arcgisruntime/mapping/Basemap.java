// Stand-in for the GIS SDK's mapping.Basemap: the layers drawn beneath a map's operational layers.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.layers.Layer;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds its layers in a plain list; one wrapped from a CoreBasemap starts with no layers.
 */
public class Basemap {
    private final CoreBasemap mCoreBasemap;
    private final List<Layer> mBaseLayers = new ArrayList<>();

    public Basemap(Layer baseLayer) {
        mCoreBasemap = null;
        mBaseLayers.add(baseLayer);
    }

    private Basemap(CoreBasemap coreBasemap) {
        mCoreBasemap = coreBasemap;
    }

    public static Basemap createFromInternal(CoreBasemap coreBasemap) {
        return coreBasemap == null ? null : new Basemap(coreBasemap);
    }

    public static Basemap fromJson(String json) {
        // Gives null in this stub instead of a basemap parsed from the JSON.
        return null;
    }

    public CoreBasemap getInternal() {
        return mCoreBasemap;
    }

    public List<Layer> getBaseLayers() {
        return mBaseLayers;
    }

    public void a() {
    }

    public enum Type {
        DARK_GRAY_CANVAS_VECTOR, IMAGERY, IMAGERY_WITH_LABELS, IMAGERY_WITH_LABELS_VECTOR, LIGHT_GRAY_CANVAS, LIGHT_GRAY_CANVAS_VECTOR, NATIONAL_GEOGRAPHIC, NAVIGATION_VECTOR, OCEANS, OPEN_STREET_MAP, STREETS, STREETS_NIGHT_VECTOR, STREETS_VECTOR, STREETS_WITH_RELIEF_VECTOR, TERRAIN_WITH_LABELS, TERRAIN_WITH_LABELS_VECTOR, TOPOGRAPHIC, TOPOGRAPHIC_VECTOR;
    }
}
