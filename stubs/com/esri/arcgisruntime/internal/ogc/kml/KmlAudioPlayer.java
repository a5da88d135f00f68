// Stand-in for the GIS SDK's internal.ogc.kml.KmlAudioPlayer: the interface, with the methods its callers use.
package com.esri.arcgisruntime.internal.ogc.kml;

public interface KmlAudioPlayer {
    double getCurrentPosition();

    double getDuration();

    String getMediaSource();

    void pause();

    void play();

    void release();
}
