// Stand-in for the GIS SDK's ogc.kml.KmlPhotoOverlay: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;

public class KmlPhotoOverlay extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLPhotoOverlay coreKMLPhotoOverlay) {
        return null;
    }
}
