// Stand-in for the GIS SDK's internal.mapping.view.MapRotationChangedRunner: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

public class MapRotationChangedRunner {
    public MapRotationChangedListener getListener() {
        return null;
    }

    public void run(MapRotationChangedEvent mapRotationChangedEvent) {
    }
}
