// Stand-in for the GIS SDK's internal.jni.RequestRequiredListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.internal.portal.CancelableRequest;

public interface RequestRequiredListener {
    void onRequestRequired(CoreRequest coreRequest);

    default void requestRequired(CancelableRequest cancelableRequest) {
    }
}
