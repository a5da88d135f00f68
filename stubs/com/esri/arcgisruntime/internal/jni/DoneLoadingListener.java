// Stand-in for the GIS SDK's internal.jni.DoneLoadingListener: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.internal.util.CreatableCoreError;

public interface DoneLoadingListener {
    default void doneLoading(CreatableCoreError creatableCoreError) {
    }

    default void onDone(CoreError coreError) {
    }

    default void onDoneLoading(CoreError coreError) {
    }
}
