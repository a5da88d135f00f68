// Stand-in for the GIS SDK's data.GeoPackageFeatureTable: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;

public class GeoPackageFeatureTable extends FeatureTable {
    public static FeatureTable createFromInternal(CoreGeoPackageFeatureTable coreGeoPackageFeatureTable) {
        return null;
    }

    @Override
    public CoreGeoPackageFeatureTable getInternal() {
        return (CoreGeoPackageFeatureTable) super.getInternal();
    }
}
