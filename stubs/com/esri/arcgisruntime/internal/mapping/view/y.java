// Stand-in for the GIS SDK's internal.mapping.view.y: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SketchStyle;

public class y {
    public void d() {
    }

    public SketchStyle k() {
        return null;
    }

    public z l() {
        return null;
    }
}
