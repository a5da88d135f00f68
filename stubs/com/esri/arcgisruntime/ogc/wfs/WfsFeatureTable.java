// Stand-in for the GIS SDK's ogc.wfs.WfsFeatureTable: a feature table backed by a WFS service URL and type name, filled from its GeoJSON for an area.
package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.CancellableTask;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.loadable.c;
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

    /** Loads from the service URL: its answer must be a success. */
    @Override
    protected void load() {
        c.fetch(mUri);
    }

    /**
     * In the background: loads the table, then adds the features of the service's GeoJSON that
     * meet the query's geometry (at most its max features) to those it holds. The future's value
     * is null (the table holds the features); it fails with the load or request error.
     */
    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters, boolean clearCache,
            List<String> outFields) {
        CancellableTask<FeatureQueryResult> task = new CancellableTask<>(() -> {
            loadNow();
            // Only the query's geometry and max features count here, and outFields is ignored; the
            // SDK also applies the where clause and the requested fields.
            addFeatures(c.fetch(mUri), queryParameters.getGeometry(), queryParameters.getMaxFeatures(), clearCache);
            return null;
        });
        Thread thread = new Thread(task, "wfs-populate");
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
