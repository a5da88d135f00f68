// Stand-in for the GIS SDK's tasks.offlinemap.OfflineMapSyncJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;

public class OfflineMapSyncJob extends Job {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core job.
     */
    public static Job createFromInternal(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
        return null;
    }

    @Override
    public CoreOfflineMapSyncJob getInternal() {
        return (CoreOfflineMapSyncJob) super.getInternal();
    }
}
