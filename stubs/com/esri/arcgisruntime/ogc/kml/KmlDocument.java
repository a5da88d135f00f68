// Stand-in for the GIS SDK's ogc.kml.KmlDocument: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;

public class KmlDocument extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLDocument coreKMLDocument) {
        return null;
    }
}
