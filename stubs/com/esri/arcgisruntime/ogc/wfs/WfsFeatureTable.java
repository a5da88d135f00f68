// Stand-in for the GIS SDK's ogc.wfs.WfsFeatureTable: a feature table backed by a WFS service URL and type name.
package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import java.util.List;

public class WfsFeatureTable extends FeatureTable {
    private final String mUri;
    private final String mTableName;
    private OgcAxisOrder mAxisOrder = OgcAxisOrder.AUTO;
    private ServiceFeatureTable.FeatureRequestMode mFeatureRequestMode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;

    public WfsFeatureTable(String uri, String tableName) {
        mUri = uri;
        mTableName = tableName;
    }

    public static FeatureTable createFromInternal(CoreWFSFeatureTable coreWFSFeatureTable) {
        return null;
    }

    public String getUri() {
        return mUri;
    }

    public String getTableName() {
        return mTableName;
    }

    public OgcAxisOrder getAxisOrder() {
        return mAxisOrder;
    }

    public void setAxisOrder(OgcAxisOrder axisOrder) {
        mAxisOrder = axisOrder;
    }

    public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
        return mFeatureRequestMode;
    }

    public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
        mFeatureRequestMode = featureRequestMode;
    }

    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters, boolean clearCache,
            List<String> outFields) {
        return null;
    }
}
