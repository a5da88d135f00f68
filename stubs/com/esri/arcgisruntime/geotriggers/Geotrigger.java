// Stand-in for the GIS SDK's geotriggers.Geotrigger: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;

public class Geotrigger {
    public CoreGeotrigger getInternal() {
        return null;
    }
}
