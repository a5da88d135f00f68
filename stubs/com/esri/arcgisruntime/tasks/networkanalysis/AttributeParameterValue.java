// Stand-in for the GIS SDK's tasks.networkanalysis.AttributeParameterValue: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class AttributeParameterValue {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
