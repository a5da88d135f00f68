// Stand-in for the GIS SDK's internal.jni.InstanceIdentifiable: a core object with an instance id.
package com.esri.arcgisruntime.internal.jni;

public interface InstanceIdentifiable extends a4 {

    Long getInstanceId();

    @Override
    default Long d() {
        return getInstanceId();
    }
}
