package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.i0;

import java.util.List;

/**
 * Provides metadata about an OGC Feature Web service.
 */
public final class OgcFeatureServiceInfo {
    /**
     * Read-only wrapper over the service metadata returned by a loaded OGC feature service.
     */
    private final CoreOGCFeatureServiceInfo mCoreOGCFeatureServiceInfo;

    private List<OgcFeatureCollectionInfo> mFeatureCollectionInfos;

    private OgcFeatureServiceInfo(CoreOGCFeatureServiceInfo coreFeatureServiceInfo) {
        mCoreOGCFeatureServiceInfo = coreFeatureServiceInfo;
    }

    public static OgcFeatureServiceInfo createFromInternal(CoreOGCFeatureServiceInfo coreFeatureServiceInfo) {
        // Null maps to null, matching the nullable result of getServiceInfo.
        return coreFeatureServiceInfo != null ? new OgcFeatureServiceInfo(coreFeatureServiceInfo) : null;
    }

    /**
     * Returns a description of the feature service.
     * @return feature service description
     */
    public String getDescription() {
        return mCoreOGCFeatureServiceInfo.getDescription();
    }

    /**
     * Returns a list of information about each collection available on the OGC Feature Service.
     * @return a list of feature collection information for this service
     */
    public List<OgcFeatureCollectionInfo> getFeatureCollectionInfos() {
        if (mFeatureCollectionInfos == null) {
            // The collection list is converted once and reused on later calls.
            mFeatureCollectionInfos = i0.a(mCoreOGCFeatureServiceInfo.getFeatureCollectionInfos());
        }

        return mFeatureCollectionInfos;
    }

    public CoreOGCFeatureServiceInfo getInternal() {
        return mCoreOGCFeatureServiceInfo;
    }

    /**
     * Returns a title for the feature service.
     * @return feature service title
     */
    public String getTitle() {
        return mCoreOGCFeatureServiceInfo.getTitle();
    }
}
