// Stand-in for the GIS SDK's tasks.vectortilecache.ExportVectorTilesJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;

public class ExportVectorTilesJob extends Job {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core job.
     */
    public static Job createFromInternal(CoreExportVectorTilesJob coreExportVectorTilesJob) {
        return null;
    }

    @Override
    public CoreExportVectorTilesJob getInternal() {
        return (CoreExportVectorTilesJob) super.getInternal();
    }
}
