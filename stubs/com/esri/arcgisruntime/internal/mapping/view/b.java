// Stand-in for the GIS SDK's internal.mapping.view.b: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

public class b {
    public b(AttributionTextChangedListener attributionTextChangedListener) {
    }
}
