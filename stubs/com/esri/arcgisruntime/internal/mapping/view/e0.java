// Stand-in for the GIS SDK's internal.mapping.view.e0: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

public class e0 extends d0 {
    public e0(TimeExtentChangedListener timeExtentChangedListener) {
    }
}
