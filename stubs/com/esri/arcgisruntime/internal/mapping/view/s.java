// Stand-in for the GIS SDK's internal.mapping.view.s: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

public class s {
    public NavigationChangedListener a() {
        return null;
    }

    public void a(NavigationChangedEvent navigationChangedEvent) {
    }
}
