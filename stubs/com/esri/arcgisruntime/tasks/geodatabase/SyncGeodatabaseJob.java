// Stand-in for the GIS SDK's tasks.geodatabase.SyncGeodatabaseJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;

public class SyncGeodatabaseJob extends Job {
    public static Job createFromInternal(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
        return null;
    }

    @Override
    public CoreSyncGeodatabaseJob getInternal() {
        return (CoreSyncGeodatabaseJob) super.getInternal();
    }
}
