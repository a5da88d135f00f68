// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ServiceAreaParameters {
    public static ServiceAreaParameters createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
