// Stand-in for the GIS SDK's mapping.ArcGISMap: a map (a GeoModel over a plain-Java CoreMap) holding its basemap and operational layers, which load as the map gets them.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.layers.Layer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps the CoreMap it keeps for getInternal and notifies its basemap-changed listeners through
 * invokeBasemapChangedListener, each getting an event whose source is this map; the copy-on-write
 * list lets a listener remove itself during dispatch.
 */
public class ArcGISMap extends GeoModel {
    private final CoreMap mCoreMap;
    private final List<BasemapChangedListener> mBasemapChangedListeners = new CopyOnWriteArrayList<>();

    public ArcGISMap() {
        this(new CoreMap());
    }

    private ArcGISMap(CoreMap coreMap) {
        super(coreMap);
        mCoreMap = coreMap;
    }

    public static ArcGISMap createFromInternal(CoreMap coreMap) {
        return coreMap == null ? null : new ArcGISMap(coreMap);
    }

    public CoreMap getInternal() {
        return mCoreMap;
    }

    /** The basemap's layers load as the map gets them. */
    @Override
    public void setBasemap(Basemap basemap) {
        super.setBasemap(basemap);
        if (basemap != null) {
            for (Layer layer : basemap.getBaseLayers()) {
                layer.loadAsync();
            }
        }
    }

    public void addBasemapChangedListener(BasemapChangedListener listener) {
        mBasemapChangedListeners.add(listener);
    }

    public boolean removeBasemapChangedListener(BasemapChangedListener listener) {
        return mBasemapChangedListeners.remove(listener);
    }

    @Override
    public void initializeChildRequestableWrappers() {
    }

    @Override
    public void initializeChildRequestableWrapperCollections() {
    }

    @Override
    public void invokeBasemapChangedListener(Basemap basemap) {
        BasemapChangedEvent event = new BasemapChangedEvent(this);
        for (BasemapChangedListener listener : mBasemapChangedListeners) {
            listener.basemapChanged(event);
        }
    }

    public static class BasemapChangedEvent {
        private final ArcGISMap mSource;

        public BasemapChangedEvent(ArcGISMap source) {
            mSource = source;
        }

        public ArcGISMap getSource() {
            return mSource;
        }
    }

    public interface BasemapChangedListener {
        void basemapChanged(BasemapChangedEvent event);
    }
}
