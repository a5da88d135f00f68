// Stand-in for the GIS SDK's data.GeodatabaseFeatureTable: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;

public class GeodatabaseFeatureTable extends ArcGISFeatureTable {
    public static FeatureTable createFromInternal(CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
        return null;
    }

    @Override
    public CoreGeodatabaseFeatureTable getInternal() {
        return (CoreGeodatabaseFeatureTable) super.getInternal();
    }
}
