// Stand-in for the GIS SDK's tasks.tilecache.ExportTileCacheJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;

public class ExportTileCacheJob extends Job {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core job.
     */
    public static Job createFromInternal(CoreExportTileCacheJob coreExportTileCacheJob) {
        return null;
    }

    @Override
    public CoreExportTileCacheJob getInternal() {
        return (CoreExportTileCacheJob) super.getInternal();
    }
}
