// Stand-in for the GIS SDK's internal.mapping.view.d0: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

public class d0 {
    public TimeExtentChangedListener a() {
        return null;
    }

    public void a(TimeExtentChangedEvent timeExtentChangedEvent) {
    }
}
