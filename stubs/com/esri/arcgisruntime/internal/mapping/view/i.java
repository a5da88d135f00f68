// Stand-in for the GIS SDK's internal.mapping.view.i: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

public class i {
    public LayerViewStateChangedListener a;

    protected i() {
    }

    public i(LayerViewStateChangedListener layerViewStateChangedListener) {
    }

    public LayerViewStateChangedListener a() {
        return null;
    }

    public void a(LayerViewStateChangedEvent layerViewStateChangedEvent) {
    }
}
