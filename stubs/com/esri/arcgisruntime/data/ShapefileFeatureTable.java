// Stand-in for the GIS SDK's data.ShapefileFeatureTable: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;

public class ShapefileFeatureTable extends FeatureTable {
    public static FeatureTable createFromInternal(CoreShapefileFeatureTable coreShapefileFeatureTable) {
        return null;
    }

    @Override
    public CoreShapefileFeatureTable getInternal() {
        return (CoreShapefileFeatureTable) super.getInternal();
    }
}
