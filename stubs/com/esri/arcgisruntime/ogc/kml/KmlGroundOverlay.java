// Stand-in for the GIS SDK's ogc.kml.KmlGroundOverlay: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;

public class KmlGroundOverlay extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLGroundOverlay coreKMLGroundOverlay) {
        return null;
    }
}
