// Stand-in for the GIS SDK's tasks.geocode.LocatorInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;

public class LocatorInfo {
    public static LocatorInfo createFromInternal(CoreLocatorInfo coreLocatorInfo) {
        return null;
    }
}
