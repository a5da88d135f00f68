// Stand-in for the GIS SDK's internal.mapping.view.n: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

public class n {
    public MapScaleChangedListener a;

    protected n() {
    }

    public n(MapScaleChangedListener mapScaleChangedListener) {
    }

    public void a(MapScaleChangedEvent mapScaleChangedEvent) {
    }
}
