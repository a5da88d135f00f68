// Stand-in for the GIS SDK's data.Domain: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomain;

public class Domain {
    public CoreDomain getInternal() {
        return null;
    }
}
