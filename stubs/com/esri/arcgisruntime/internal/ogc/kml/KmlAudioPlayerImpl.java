// Stand-in for the GIS SDK's internal.ogc.kml.KmlAudioPlayerImpl: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;

public class KmlAudioPlayerImpl {
    public KmlAudioPlayerImpl(KmlMediaAudioPlayer kmlMediaAudioPlayer) {
    }

    public CoreKMLAudioPlayer getCoreAudioPlayer() {
        return null;
    }
}
