// Stand-in for the GIS SDK's tasks.offlinemap.GenerateOfflineMapJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;

public class GenerateOfflineMapJob extends Job {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core job.
     */
    public static Job createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob) {
        return null;
    }

    @Override
    public CoreGenerateOfflineMapJob getInternal() {
        return (CoreGenerateOfflineMapJob) super.getInternal();
    }
}
