// Stand-in for the GIS SDK's geometry.DatumTransformation: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;

public class DatumTransformation {
    protected DatumTransformation() {
    }

    public DatumTransformation(CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    }

    public CoreDatumTransformation getInternal() {
        return null;
    }

    public DatumTransformation getInverse() {
        return null;
    }
}
