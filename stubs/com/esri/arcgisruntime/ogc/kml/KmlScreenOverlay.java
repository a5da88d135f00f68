// Stand-in for the GIS SDK's ogc.kml.KmlScreenOverlay: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;

public class KmlScreenOverlay extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLScreenOverlay coreKMLScreenOverlay) {
        return null;
    }
}
