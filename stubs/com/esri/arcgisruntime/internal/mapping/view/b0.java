// Stand-in for the GIS SDK's internal.mapping.view.b0: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

public class b0 {
    public SpatialReferenceChangedListener a() {
        return null;
    }

    public void a(SpatialReferenceChangedEvent spatialReferenceChangedEvent) {
    }
}
