// Stand-in for the GIS SDK's internal.mapping.view.MapRotationChangedRunnerImpl: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

public class MapRotationChangedRunnerImpl extends MapRotationChangedRunner {
    public MapRotationChangedRunnerImpl(MapRotationChangedListener mapRotationChangedListener) {
    }
}
