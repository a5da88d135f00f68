// Stand-in for the GIS SDK's internal.mapping.SceneBasemapNotifierBase: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISScene;

public class SceneBasemapNotifierBase {
    public ArcGISScene.BasemapChangedListener listener;

    protected SceneBasemapNotifierBase() {
    }

    public SceneBasemapNotifierBase(ArcGISScene.BasemapChangedListener basemapChangedListener) {
    }

    public void dispatchBasemapChanged(ArcGISScene.BasemapChangedEvent basemapChangedEvent) {
    }
}
