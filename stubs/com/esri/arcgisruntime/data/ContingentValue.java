// Stand-in for the GIS SDK's data.ContingentValue: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValue;

public class ContingentValue {
    protected ContingentValue() {
    }

    public ContingentValue(CoreContingentValue coreContingentValue) {
    }

    public CoreContingentValue getInternal() {
        return null;
    }
}
