// Stand-in for the GIS SDK's internal.mapping.view.d: holds a draw-status listener (a, read by a());
// a subclass delivers each event in a(event).
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

public abstract class d {

    protected final DrawStatusChangedListener a;

    protected d(DrawStatusChangedListener listener) {
        a = listener;
    }

    public DrawStatusChangedListener a() {
        return a;
    }

    public abstract void a(DrawStatusChangedEvent event);
}
