// Stand-in for the GIS SDK's layers.WmsLayer: a layer from a WMS service URL and layer names.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import java.util.ArrayList;
import java.util.List;

public class WmsLayer extends Layer {
    private final String mUri;
    private final List<String> mLayerNames;

    public WmsLayer(String uri, List<String> layerNames) {
        super(null);
        mUri = uri;
        mLayerNames = new ArrayList<>(layerNames);
    }

    public static Layer createFromInternal(CoreWMSLayer coreWMSLayer) {
        return null;
    }

    public String getUri() {
        return mUri;
    }

    public List<String> getLayerNames() {
        return mLayerNames;
    }

    /** Loads from the service URL: its answer must be a success. */
    @Override
    protected void load() {
        c.fetch(mUri);
    }
}
