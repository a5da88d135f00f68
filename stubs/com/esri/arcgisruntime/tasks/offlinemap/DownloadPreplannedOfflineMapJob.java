// Stand-in for the GIS SDK's tasks.offlinemap.DownloadPreplannedOfflineMapJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;

public class DownloadPreplannedOfflineMapJob extends Job {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core job.
     */
    public static Job createFromInternal(CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob) {
        return null;
    }

    @Override
    public CoreDownloadPreplannedOfflineMapJob getInternal() {
        return (CoreDownloadPreplannedOfflineMapJob) super.getInternal();
    }
}
