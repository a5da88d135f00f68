package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

/**
 * A CoreTaskFuture for core operations that return a single element.
 */
public final class ElementTask<T> extends CoreTaskFuture<T> {

    /**
     * Construct a task future for obtaining and converting the result of a CoreTask.
     */
    public ElementTask(CoreTask coreTask) {
        super(coreTask);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(CoreElement coreElement) {
        // The unchecked cast is not checked when it runs; a wrong result type fails only where the
        // caller uses the value.
        return (T) JniValueConverter.toJavaObject(coreElement);
    }
}
