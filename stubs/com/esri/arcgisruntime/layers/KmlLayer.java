// Stand-in for the GIS SDK's layers.KmlLayer: a layer showing a KML dataset.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;

public class KmlLayer extends Layer {
    private final KmlDataset mDataset;

    public KmlLayer(KmlDataset dataset) {
        super(null);
        mDataset = dataset;
    }

    public static Layer createFromInternal(CoreKMLLayer coreKMLLayer) {
        return null;
    }

    public KmlDataset getDataset() {
        return mDataset;
    }

    /** Loads the KML document from its URL: its answer must be a success. */
    @Override
    protected void load() {
        c.fetch(mDataset.getUri());
    }
}
