// Stand-in for the GIS SDK's tasks.geodatabase.GenerateGeodatabaseJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;

public class GenerateGeodatabaseJob extends Job {
    public static Job createFromInternal(CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob) {
        return null;
    }

    @Override
    public CoreGenerateGeodatabaseJob getInternal() {
        return (CoreGenerateGeodatabaseJob) super.getInternal();
    }
}
