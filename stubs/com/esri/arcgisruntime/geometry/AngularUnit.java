// Stand-in for the GIS SDK's geometry.AngularUnit: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;

public class AngularUnit extends Unit {
    public static Unit createFromInternal(CoreAngularUnit coreAngularUnit) {
        return null;
    }
}
