// Stand-in for the GIS SDK's internal.mapping.view.i0: holds a viewpoint-changed listener (a, read by
// a()); a subclass delivers each event in a(event).
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

public abstract class i0 {

    protected final ViewpointChangedListener a;

    protected i0(ViewpointChangedListener listener) {
        a = listener;
    }

    public ViewpointChangedListener a() {
        return a;
    }

    public abstract void a(ViewpointChangedEvent event);
}
