// Stand-in for the GIS SDK's data.ServiceFeatureTable: a feature table backed by a feature service URL, filled from its GeoJSON when it loads.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.security.Credential;

public class ServiceFeatureTable extends ArcGISFeatureTable {
    private final String mUri;
    private Credential mCredential;
    private FeatureRequestMode mFeatureRequestMode = FeatureRequestMode.ON_INTERACTION_CACHE;

    public ServiceFeatureTable(String uri) {
        mUri = uri;
    }

    public static ServiceFeatureTable createFromInternal(CoreServiceFeatureTable coreServiceFeatureTable) {
        return null;
    }

    @Override
    public CoreServiceFeatureTable getInternal() {
        return (CoreServiceFeatureTable) super.getInternal();
    }

    public String getUri() {
        return mUri;
    }

    /** Loads all features of the service: the GeoJSON FeatureCollection its URL answers with. */
    @Override
    protected void load() throws Exception {
        // The SDK loads only service metadata; this stub fetches every feature, without the
        // credential or request mode.
        addFeatures(c.fetch(mUri), null, 0, true);
    }

    public Credential getCredential() {
        return mCredential;
    }

    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    public FeatureRequestMode getFeatureRequestMode() {
        return mFeatureRequestMode;
    }

    public void setFeatureRequestMode(FeatureRequestMode featureRequestMode) {
        mFeatureRequestMode = featureRequestMode;
    }

    public enum FeatureRequestMode {
        MANUAL_CACHE, ON_INTERACTION_CACHE, ON_INTERACTION_NO_CACHE, UNDEFINED;
    }

    public enum QueryFeatureFields {
        IDS_ONLY, LOAD_ALL, MINIMUM;
    }
}
