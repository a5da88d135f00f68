// Stand-in for the GIS SDK's internal.mapping.view.MapScaleChangedRunnerImpl: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

public class MapScaleChangedRunnerImpl extends MapScaleChangedRunner {
    public MapScaleChangedRunnerImpl(MapScaleChangedListener mapScaleChangedListener) {
    }
}
