// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ServiceAreaResult {
    public static ServiceAreaResult createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
