// Stand-in for the GIS SDK's mapping.view.IdentifyLayerResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.GeoElement;
import java.util.ArrayList;
import java.util.List;

public class IdentifyLayerResult {
    public static IdentifyLayerResult createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public List<GeoElement> getElements() {
        return new ArrayList<>();
    }

    public LayerContent getLayerContent() {
        return null;
    }
}
