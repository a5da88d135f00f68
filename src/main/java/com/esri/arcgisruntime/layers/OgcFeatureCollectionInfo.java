package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;
import com.esri.arcgisruntime.internal.util.j;

/**
 * Read-only wrapper over one collection's metadata in an OGC feature service.
 */
public final class OgcFeatureCollectionInfo {
    private final CoreOGCFeatureCollectionInfo mCoreOGCFeatureCollectionInfo;

    private Envelope mExtent;

    private OgcFeatureCollectionInfo(CoreOGCFeatureCollectionInfo coreFeatureCollectionInfo) {
        mCoreOGCFeatureCollectionInfo = coreFeatureCollectionInfo;
    }

    public static OgcFeatureCollectionInfo createFromInternal(
            CoreOGCFeatureCollectionInfo coreFeatureCollectionInfo) {
        // Null maps to null, so callers can pass a core result through without checking it first.
        return coreFeatureCollectionInfo != null ? new OgcFeatureCollectionInfo(coreFeatureCollectionInfo) : null;
    }

    /**
     * Returns an identifier for the collection.
     * @return collection identifier.
     */
    public String getCollectionId() {
        return mCoreOGCFeatureCollectionInfo.getCollectionId();
    }

    /**
     * Returns a description for the collection.
     * @return collection description
     */
    public String getDescription() {
        return mCoreOGCFeatureCollectionInfo.getDescription();
    }

    /**
     * Returns the spatial extent of the features in the collection.
     * @return Spatial extent of features in collection
     */
    public Envelope getExtent() {
        // The extent is converted once and reused, so each call returns the same Envelope object.
        if (mExtent == null) {
            mExtent = j.a(mCoreOGCFeatureCollectionInfo.getExtent());
        }

        return mExtent;
    }

    public CoreOGCFeatureCollectionInfo getInternal() {
        return mCoreOGCFeatureCollectionInfo;
    }

    /**
     * Returns a title for the collection.
     * @return collection title
     */
    public String getTitle() {
        return mCoreOGCFeatureCollectionInfo.getTitle();
    }
}
