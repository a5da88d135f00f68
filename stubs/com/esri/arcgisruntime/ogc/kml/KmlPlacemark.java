// Stand-in for the GIS SDK's ogc.kml.KmlPlacemark: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;

public class KmlPlacemark extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLPlacemark coreKMLPlacemark) {
        return null;
    }

    public enum GraphicType {
        EXTRUDED_POINT, EXTRUDED_POLYGON, EXTRUDED_POLYLINE, MODEL, MULTI_GEOMETRY, NONE, POINT, POLYGON, POLYLINE, UNKNOWN;
    }
}
