// Stand-in for the GIS SDK's arcgisservices.IdInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreIdInfo;

public class IdInfo {
    public static IdInfo createFromInternal(CoreIdInfo coreIdInfo) {
        return null;
    }

    public CoreIdInfo getInternal() {
        return null;
    }
}
