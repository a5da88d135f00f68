// Stand-in for the GIS SDK's geometry.LinearUnit: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;

public class LinearUnit extends Unit {
    public static LinearUnit createFromInternal(CoreLinearUnit coreLinearUnit) {
        return null;
    }
}
