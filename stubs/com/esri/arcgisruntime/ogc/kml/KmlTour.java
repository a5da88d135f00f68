// Stand-in for the GIS SDK's ogc.kml.KmlTour: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLTour;

public class KmlTour extends KmlNode {
    public void addStatusChangedListener(KmlTourStatusChangedListener kmlTourStatusChangedListener) {
    }

    public static KmlNode createFromInternal(CoreKMLTour coreKMLTour) {
        return null;
    }

    public void removeStatusChangedListener(KmlTourStatusChangedListener kmlTourStatusChangedListener) {
    }
}
