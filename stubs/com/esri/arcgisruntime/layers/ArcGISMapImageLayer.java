// Stand-in for the GIS SDK's layers.ArcGISMapImageLayer: a layer from an ArcGIS map service URL.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;

public class ArcGISMapImageLayer extends Layer {
    private final String mUri;

    public ArcGISMapImageLayer(String uri) {
        super(null);
        mUri = uri;
    }

    public static Layer createFromInternal(CoreArcGISMapImageLayer coreArcGISMapImageLayer) {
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

    public enum ImageFormat {
        BMP, DEFAULT, GIF, JPG, JPG_PNG, PNG, PNG24, PNG32, PNG8, TIFF, UNKNOWN;
    }
}
