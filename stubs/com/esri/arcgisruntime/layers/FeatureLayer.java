// Stand-in for the GIS SDK's layers.FeatureLayer: a layer showing the features of a feature table.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;

public class FeatureLayer extends Layer {
    private final FeatureTable mFeatureTable;

    public FeatureLayer(FeatureTable featureTable) {
        super(null);
        mFeatureTable = featureTable;
    }

    protected FeatureLayer(CoreSubtypeFeatureLayer coreLayer, FeatureTable featureTable, boolean fromNative) {
        super(coreLayer);
        mFeatureTable = featureTable;
    }

    public static Layer createFromInternal(CoreFeatureLayer coreFeatureLayer) {
        return null;
    }

    @Override
    public CoreFeatureLayer getInternal() {
        return (CoreFeatureLayer) super.getInternal();
    }

    public FeatureTable getFeatureTable() {
        return mFeatureTable;
    }

    /** Loading the layer loads its feature table; the table's load error is the layer's. */
    @Override
    protected void load() {
        if (mFeatureTable != null) {
            mFeatureTable.loadNow();
        }
    }

    public enum RenderingMode {
        AUTOMATIC, DYNAMIC, STATIC;
    }

    public enum SelectionMode {
        ADD, NEW, SUBTRACT;
    }
}
