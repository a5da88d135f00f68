// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaTaskInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ServiceAreaTaskInfo {
    public static ServiceAreaTaskInfo createFromInternal(Object value) {
        return null;
    }
}
