// Stand-in for the GIS SDK's data.ArcGISFeatureTable: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;

public class ArcGISFeatureTable extends FeatureTable {
    @Override
    public CoreArcGISFeatureTable getInternal() {
        return (CoreArcGISFeatureTable) super.getInternal();
    }
}
