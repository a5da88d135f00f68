// Stand-in for the GIS SDK's internal.mapping.MapBasemapNotifierBase: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISMap;

public class MapBasemapNotifierBase {
    public ArcGISMap.BasemapChangedListener listener;

    protected MapBasemapNotifierBase() {
    }

    public MapBasemapNotifierBase(ArcGISMap.BasemapChangedListener basemapChangedListener) {
    }

    public void dispatchBasemapChanged(ArcGISMap.BasemapChangedEvent basemapChangedEvent) {
    }
}
