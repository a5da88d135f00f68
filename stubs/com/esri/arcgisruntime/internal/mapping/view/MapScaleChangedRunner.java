// Stand-in for the GIS SDK's internal.mapping.view.MapScaleChangedRunner: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

public class MapScaleChangedRunner {
    public MapScaleChangedListener getListener() {
        return null;
    }

    public void run(MapScaleChangedEvent mapScaleChangedEvent) {
    }
}
