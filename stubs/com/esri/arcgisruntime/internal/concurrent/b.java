// Stand-in for the GIS SDK's internal.concurrent.b: the future of a core task whose result a subclass
// converts in a(CoreElement).
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

public abstract class b<V> extends CoreTaskFuture<V> {

    protected b(CoreTask coreTask) {
        super(coreTask);
    }

    protected abstract V a(CoreElement coreElement);

    @Override
    public V convertResult(CoreElement coreElement) {
        return a(coreElement);
    }
}
