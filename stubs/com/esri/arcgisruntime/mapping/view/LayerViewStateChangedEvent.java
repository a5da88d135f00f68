// Stand-in for the GIS SDK's mapping.view.LayerViewStateChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.layers.Layer;

public class LayerViewStateChangedEvent {
    public LayerViewStateChangedEvent(GeoView geoView, Layer layer, Object value, Object value2) {
    }
}
