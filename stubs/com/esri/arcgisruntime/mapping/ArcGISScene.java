// Stand-in for the GIS SDK's mapping.ArcGISScene: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreScene;

public class ArcGISScene {
    public static GeoModel createFromInternal(CoreScene coreScene) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public static class BasemapChangedEvent {
    }

    public interface BasemapChangedListener {
        default void basemapChanged(BasemapChangedEvent basemapChangedEvent) {
        }
    }

    public enum SceneViewTilingScheme {
        GEOGRAPHIC, WEB_MERCATOR;
    }
}
