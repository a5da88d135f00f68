// Stand-in for the GIS SDK's tasks.tilecache.EstimateTileCacheSizeJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;

public class EstimateTileCacheSizeJob extends Job {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core job.
     */
    public static Job createFromInternal(CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob) {
        return null;
    }

    @Override
    public CoreEstimateTileCacheSizeJob getInternal() {
        return (CoreEstimateTileCacheSizeJob) super.getInternal();
    }
}
