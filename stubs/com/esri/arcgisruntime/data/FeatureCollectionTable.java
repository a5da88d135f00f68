// Stand-in for the GIS SDK's data.FeatureCollectionTable: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;

public class FeatureCollectionTable extends FeatureSet {
    public static FeatureTable createFromInternal(CoreFeatureCollectionTable coreFeatureCollectionTable) {
        return null;
    }

    public CoreFeatureCollectionTable getInternal() {
        return null;
    }
}
