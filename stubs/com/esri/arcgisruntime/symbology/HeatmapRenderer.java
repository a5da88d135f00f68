// Stand-in for the GIS SDK's symbology.HeatmapRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;

public class HeatmapRenderer extends Renderer {
    public static Renderer createFromInternal(CoreHeatmapRenderer coreHeatmapRenderer) {
        return null;
    }

    @Override
    public CoreHeatmapRenderer getInternal() {
        return (CoreHeatmapRenderer) super.getInternal();
    }
}
