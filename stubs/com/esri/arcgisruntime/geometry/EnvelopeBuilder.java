// Stand-in for the GIS SDK's geometry.EnvelopeBuilder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;

public class EnvelopeBuilder extends GeometryBuilder {
    public EnvelopeBuilder(SpatialReference spatialReference) {
    }

    public static GeometryBuilder createFromInternal(CoreEnvelopeBuilder coreEnvelopeBuilder) {
        return null;
    }
}
