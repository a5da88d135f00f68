// Stand-in for the GIS SDK's layers.ArcGISTiledLayer: a tiled layer from an ArcGIS map service URL.
package com.esri.arcgisruntime.layers;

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
}
