// Stand-in for the GIS SDK's geometry.LineSegment: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLineSegment;

public class LineSegment extends Segment {
    public static Segment createFromInternal(CoreLineSegment coreLineSegment) {
        return null;
    }

    @Override
    public CoreLineSegment getInternal() {
        return (CoreLineSegment) super.getInternal();
    }
}
