// Stand-in for the GIS SDK's ogc.kml.KmlDataset: a KML document given by its URL.
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class KmlDataset {
    private final String mUri;

    public KmlDataset(String uri) {
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }

    public static void a(KmlDataset target, CoreRequest coreRequest) {
    }
}
