// Stand-in for the GIS SDK's layers.ArcGISTiledLayer: a tiled layer from an ArcGIS map service URL.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;

public class ArcGISTiledLayer extends ImageTiledLayer {
    private final String mUri;

    public ArcGISTiledLayer(String uri) {
        super(null);
        mUri = uri;
    }

    public static Layer createFromInternal(CoreArcGISTiledLayer coreArcGISTiledLayer) {
        return null;
    }

    public String getUri() {
        return mUri;
    }

    /** Loads from the service URL: its answer must be a success. */
    @Override
    protected void load() {
        c.fetch(mUri);
    }
}
