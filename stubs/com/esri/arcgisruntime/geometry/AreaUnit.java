// Stand-in for the GIS SDK's geometry.AreaUnit: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;

public class AreaUnit extends Unit {
    public static Unit createFromInternal(CoreAreaUnit coreAreaUnit) {
        return null;
    }
}
