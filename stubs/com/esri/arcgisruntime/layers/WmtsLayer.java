// Stand-in for the GIS SDK's layers.WmtsLayer: a tiled layer from a WMTS service URL and layer id.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;

public class WmtsLayer extends ImageTiledLayer {
    private final String mUri;
    private final String mLayerId;

    public WmtsLayer(String uri, String layerId) {
        super(null);
        mUri = uri;
        mLayerId = layerId;
    }

    public static Layer createFromInternal(CoreWMTSLayer coreWMTSLayer) {
        return null;
    }

    public String getUri() {
        return mUri;
    }

    public String getLayerId() {
        return mLayerId;
    }

    /** Loads from the service URL: its answer must be a success. */
    @Override
    protected void load() {
        c.fetch(mUri);
    }
}
