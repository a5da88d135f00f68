// Stand-in for the GIS SDK's internal.jni.CoreFileRequest: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreFileRequest extends CoreRequest {
    public String getFilePath() {
        return null;
    }

    public void setProgress(long value) {
    }

    public void setTotalSize(long value) {
    }
}
