// Stand-in for the GIS SDK's ogc.kml.KmlNetworkLink: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;

public class KmlNetworkLink extends KmlNode {
    public static KmlNode createFromInternal(CoreKMLNetworkLink coreKMLNetworkLink) {
        return null;
    }
}
