// Stand-in for the GIS SDK's geometry.GeographicTransformation: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;

public class GeographicTransformation extends DatumTransformation {
    public static DatumTransformation createFromInternal(CoreGeographicTransformation coreGeographicTransformation) {
        return null;
    }

    @Override
    public CoreGeographicTransformation getInternal() {
        return (CoreGeographicTransformation) super.getInternal();
    }
}
