// Stand-in for the GIS SDK's internal.mapping.view.l: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

public class l {
    public MapRotationChangedListener a;

    protected l() {
    }

    public l(MapRotationChangedListener mapRotationChangedListener) {
    }

    public void a(MapRotationChangedEvent mapRotationChangedEvent) {
    }
}
