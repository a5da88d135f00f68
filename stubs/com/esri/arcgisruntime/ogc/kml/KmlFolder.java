// Stand-in for the GIS SDK's ogc.kml.KmlFolder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;

public class KmlFolder extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLFolder coreKMLFolder) {
        return null;
    }
}
