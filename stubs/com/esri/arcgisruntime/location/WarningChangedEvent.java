// Stand-in for the GIS SDK's location.WarningChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public class WarningChangedEvent {
    public WarningChangedEvent(IndoorsLocationDataSource indoorsLocationDataSource, ArcGISRuntimeException arcGISRuntimeException) {
    }
}
