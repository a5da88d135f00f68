// Stand-in for the GIS SDK's mapping.view.IdentifyLayerResult: the elements identify found in one layer.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.GeoElement;
import java.util.List;

/**
 * Returns the layer content and the same element list that its constructor was given.
 */
public class IdentifyLayerResult {
    private final LayerContent mLayerContent;
    private final List<GeoElement> mElements;

    public IdentifyLayerResult(LayerContent layerContent, List<GeoElement> elements) {
        mLayerContent = layerContent;
        mElements = elements;
    }

    public static IdentifyLayerResult createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public List<GeoElement> getElements() {
        return mElements;
    }

    public LayerContent getLayerContent() {
        return mLayerContent;
    }
}
