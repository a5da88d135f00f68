// Stand-in for the GIS SDK's internal.mapping.view.e: hands each draw-status event to its listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

public final class e extends d {

    public e(DrawStatusChangedListener listener) {
        super(listener);
    }

    @Override
    public void a(DrawStatusChangedEvent event) {
        a.drawStatusChanged(event);
    }
}
