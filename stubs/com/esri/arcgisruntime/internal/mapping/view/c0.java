// Stand-in for the GIS SDK's internal.mapping.view.c0: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

public class c0 extends b0 {
    public c0(SpatialReferenceChangedListener spatialReferenceChangedListener) {
    }
}
